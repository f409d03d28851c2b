/*
 * Advances a pager one page every five seconds, wrapping from the last page to the first, until
 * cancelled.
 */
package app.ui.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

suspend fun PagerAutoScrollJob(pages: List<*>, pagerState: PagerState) {
    while (true) {
        delay(5000L)

        if (pages.size > 1 && !pagerState.isScrollInProgress) {
            val next = (pagerState.currentPage + 1) % pages.size
            pagerState.animateScrollToPage(next)
        }
    }
}
