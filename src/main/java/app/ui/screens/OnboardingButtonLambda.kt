/*
 * Shows the onboarding button label: "GET STARTED" when the pager is on the last slide index and
 * "NEXT" otherwise. Because it reads currentPage during composition, the label updates as pages
 * change.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class OnboardingButtonLambda(val pagerState: PagerState) {
    @Composable
    operator fun invoke(scope: RowScope) {
        androidx.compose.material3.Text(text = if (pagerState.currentPage == OnboardSlides.slides.lastIndex) "GET STARTED" else "NEXT", fontSize = 15.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, letterSpacing = 1.sp);
    }
}
