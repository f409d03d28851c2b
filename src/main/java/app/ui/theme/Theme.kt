/*
 * Assembles the app's theme. It picks the light or dark palette, builds a Material colour scheme
 * from that palette and provides the palette to its content. It also schedules the status-bar
 * colouring as a side effect after each composition.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DeferredCall
import app.navhost.ContentLambda

/** Corner radii of the Material components, matching the 8, 12 and 18 dp the cards and buttons use. */
val MarketShapes = Shapes(
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(18.dp),
)

/** Material's type scale; the screens set their own sizes where they differ. */
val MarketTypography = Typography()

/**
 * The app's theme: the light or dark [MarketColors] through [LocalMarketColors], a Material colour
 * scheme made from the same palette, [MarketShapes] and [MarketTypography]. It also colours the
 * status bar, with light icons.
 */
@Composable
fun MarketTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = if (darkTheme) DarkMarketColors else LightMarketColors
    // Starts from Material's default scheme for the mode and overrides only the listed roles; the
    // others, such as tertiary, keep Material's defaults. error comes from the fixed companion
    // colour in both modes, and onPrimary does so in dark mode only.
    val colorScheme = (if (darkTheme) darkColorScheme() else lightColorScheme()).copy(
        primary = colors.primary,
        onPrimary = if (darkTheme) ColorTokens.onPrimary else Color.White,
        secondary = colors.accent,
        background = colors.background,
        onBackground = colors.textPrimary,
        surface = colors.surface,
        onSurface = colors.textPrimary,
        surfaceVariant = colors.surfaceVariant,
        onSurfaceVariant = colors.textSecondary,
        outline = colors.outline,
        error = ColorTokens.error,
    )
    val view = LocalView.current
    // isInEditMode is true in the IDE's layout preview, where there is no activity window to
    // colour, so the side effect is skipped there.
    if (!view.isInEditMode) {
        // Colours the status bar of the view's activity, with light icons.
        SideEffect { DeferredCall(view, 7)() }
    }
    // Everything drawn inside, including the Material theme, reads the chosen palette from
    // LocalMarketColors.
    CompositionLocalProvider(LocalMarketColors provides colors) {
        // MaterialTheme with this scheme, MarketShapes and MarketTypography.
        ContentLambda(6, colorScheme, content)()
    }
}
