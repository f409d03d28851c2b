/*
 * Shows first-run onboarding in one vertically scrolling column on a dark backdrop: a logo, a
 * horizontal pager of OnboardSlides, a dot indicator, a primary button and a Skip link. The pager
 * state drives both the dots and the button, because the current page picks the active dot and
 * decides whether the button advances or finishes. Advancing runs in a coroutine from
 * rememberCoroutineScope because the page animation suspends. Both ways out call the same
 * onGetStarted callback. Wide screens get larger padding and a taller button, and the button's
 * width is capped at 420dp.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents
import app.ui.responsive.isWideScreen
import com.renroro.apps.R
import app.ui.theme.ColorTokens
import kotlinx.coroutines.launch

/**
 * First-run welcome: scrolls on small screens, scales up on tablets, branded backdrop.
 */
val backgroundColor = Color(0xFF0E1A4E)

/**
 * This is the same value as backgroundColor, so the button's content color matches the page
 * backdrop against the primary container.
 */
val buttonContentColor = Color(0xFF0E1A4E)

/**
 * Drawable resources for the three steps, listed in step order.
 */
val onboardingStepImages = listOf(R.drawable.firststep, R.drawable.secondstep, R.drawable.thirdstep)

/**
 * Plays the slider like a step-through: **Next** advances step by step; on the last step
 * it turns into **Get started** and finishes. The user can also swipe.
 */
@Composable
fun OnboardingScreen(onGetStarted: () -> Unit) {
    // The page count is given as a lambda, so the pager reads OnboardSlides.slides.size from it
    // rather than holding a fixed number.
    val pagerState = rememberPagerState { OnboardSlides.slides.size }
    val scope = rememberCoroutineScope()
    val tablet = isWideScreen()
    // This is recomputed on every recomposition from the current page; with three slides, isLast
    // would be true only on page 2.
    val isLast = pagerState.currentPage == OnboardSlides.slides.lastIndex

    // The background comes before verticalScroll, so it fills the viewport and does not move. The
    // padding after the scroll insets the scrolled content: 48dp at the sides and 40dp at the top
    // on wide screens, 24dp and 32dp otherwise.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = if (tablet) 48.dp else 24.dp)
            .padding(top = if (tablet) 40.dp else 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CommonComponents.logo(Modifier.padding(bottom = 16.dp), true)

        // Swipeable steps.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            OnboardingPage(tablet)(this, page)
        }

        // Step indicator — the active step is larger and uses the primary color.
        Row(
            modifier = Modifier.padding(vertical = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One dot is drawn per slide, so the indicator always has as many dots as the pager
            // has pages.
            repeat(OnboardSlides.slides.size) { index ->
                val active = pagerState.currentPage == index
                Box(
                    modifier = Modifier
                        .size(if (active) 10.dp else 7.dp)
                        .background(
                            if (active) ColorTokens.primary
                            else ColorTokens.outline.copy(alpha = 0.3f),
                            CircleShape,
                        ),
                )
            }
        }

        // The CTA: "Next" on every step but the last, "Get started" on the last (finishes).
        Button(
            onClick = {
                if (isLast) {
                    // Reached only on the last page, and it is the same callback that Skip uses.
                    onGetStarted()
                } else {
                    // animateScrollToPage suspends, hence the launch; the isLast check keeps
                    // currentPage + 1 within the page range.
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .widthIn(max = 420.dp)
                .height(if (tablet) 54.dp else 50.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorTokens.primary,
                contentColor = buttonContentColor,
            ),
            elevation = ButtonDefaults.buttonElevation(0.dp),
        ) {
            Text(
                text = if (isLast) "Get started" else "Next",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
        }

        // Finishes from any page without stepping through the remaining ones, so the caller cannot
        // tell skipping apart from completing.
        TextButton(
            onClick = onGetStarted,
            modifier = Modifier.padding(top = 4.dp, bottom = if (tablet) 32.dp else 28.dp),
        ) { Text("Skip") }
    }
}
