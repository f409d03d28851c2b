/*
 * Loops over both palettes, every text-like colour including primary and accent, and four
 * backgrounds. It computes each ratio from Compose's relative luminance, and the failure message
 * names the pair and which palette it came from.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import org.junit.Assert.assertTrue
import org.junit.Test

/** Every text colour of both palettes stays readable (WCAG 4.5:1) on the palette's backgrounds. */
class MarketColorsContrastTest {

    private fun contrast(a: Color, b: Color): Float {
        // Sorting puts the lighter colour on top, so the ratio is at least 1 whichever argument is
        // the text; white (1.0) on black (0.0), for example, gives 1.05 / 0.05 = 21.
        val (hi, lo) = listOf(a.luminance(), b.luminance()).sortedDescending()
        return (hi + 0.05f) / (lo + 0.05f)
    }

    @Test
    fun textIsReadableOnEveryBackground() {
        for (palette in listOf(LightMarketColors, DarkMarketColors)) {
            for (text in listOf(palette.textPrimary, palette.textSecondary, palette.textTertiary, palette.textMuted, palette.primary, palette.accent)) {
                for (bg in listOf(palette.background, palette.surface, palette.surfaceVariant, palette.card)) {
                    val ratio = contrast(text, bg)
                    assertTrue("$text on $bg (dark=${palette.isDark}) is $ratio:1", ratio >= 4.5f)
                }
            }
        }
    }
}
