/*
 * Draws one onboarding pager page: the image, title and body text for the given page index,
 * stacked and centred in a column. Every size, gap and font step is chosen by isTablet, and
 * tablets get the larger values. Title and body widths are capped, so long text wraps instead of
 * spanning a wide screen.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.SpacerH
import app.ui.theme.ColorTokens

/**
 * The page index selects from both OnboardSlides.slides and onboardingStepImages. Both lists must
 * line up by index and cover every pager page, or lookup throws IndexOutOfBoundsException.
 */
internal fun OnboardingPage(
    isTablet: Boolean,
): @Composable PagerScope.(Int) -> Unit = { index ->
    val slide = OnboardSlides.slides[index]
    Column(
        Modifier.fillMaxWidth().padding(vertical = (if (isTablet) 24 else 8).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description gives the image no accessibility label. ContentScale.Fit
        // keeps the whole image and its aspect ratio inside the full width and the fixed height
        // below.
        Image(
            painter = painterResource(onboardingStepImages[index]),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxWidth().height(
                (if (isTablet) {
                    250
                } else {
                    210
                }).dp
            ),
        )
        Spacer(Modifier.height((if (isTablet) 20 else 12).dp))
        // The title is capped at 480dp and the body at 460dp, so the body wraps slightly narrower
        // than the heading.
        Text(
            slide.title,
            color = ColorTokens.textPrimary,
            fontSize = (if (isTablet) 28 else 24).sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.widthIn(max = 480.dp),
        )
        SpacerH(10, Modifier)
        // Body text uses the primary text colour at 72% opacity so it reads as secondary. Line
        // height is 25sp over a 16sp font on tablets and 23sp over a 15sp font on phones.
        Text(
            slide.text,
            color = ColorTokens.textPrimary.copy(alpha = 0.72f),
            fontSize = (if (isTablet) {
                16
            } else {
                15
            }).sp,
            lineHeight = (if (isTablet) {
                25
            } else {
                23
            }).sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.widthIn(max = 460.dp),
        )
    }
}
