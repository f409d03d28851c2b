package app.ui.screens

import androidx.compose.foundation.pager.PagerState

class PagerAutoAdvance(final val pagerState: PagerState, final val onLastPage: () -> Unit) {
    // Scrolls to the next slide, or calls onLastPage once the last slide is shown.
    suspend operator fun invoke() {
        if (this.pagerState.currentPage < OnboardSlides.slides.lastIndex) {
            // This call suspends until the animation finishes or the calling coroutine is
            // cancelled.
            this.pagerState.animateScrollToPage(this.pagerState.currentPage + 1);
        } else {
            this.onLastPage.invoke();
        }
    }
}
