/*
 * Defines a palette type with thirteen colour roles, one light and one dark instance of it, and a
 * static composition local whose default is the light one. The role aliases on an instance are
 * getters over those roles, so they always follow whichever palette is provided. The companion
 * holds fixed colours that ignore the theme. The top-level vals copy those fixed colours once,
 * when the file's class is initialised.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's palette. [MarketTheme] provides the light or the dark one through [LocalMarketColors];
 * [MarketColors.current] reads it. The same class is read as [ColorTokens] and [MarketColorScheme].
 */
class MarketColors(
    val isDark: Boolean,
    val background: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val card: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textMuted: Color,
    val primary: Color,
    val accent: Color,
    val outline: Color,
    val border: Color,
) {
    // Other names the screens read for the same roles.
    val text get() = textPrimary
    val textColor get() = textPrimary
    val title get() = textPrimary
    val content get() = textPrimary
    val onSurface get() = textPrimary
    val onBackground get() = textPrimary
    val developer get() = textSecondary
    val onSurfaceVariant get() = textSecondary
    val iconTint get() = textSecondary
    val cancelLabel get() = textSecondary
    val meta get() = textTertiary
    val muted get() = textMuted
    val placeholderColor get() = textMuted
    val topBar get() = surface
    val containerColor get() = surface
    val chipBackground get() = surfaceVariant
    /**
     * divider and progressTrack both return border, so recolouring border changes both.
     */
    val divider get() = border
    val progressTrack get() = border

    /** Category chips read this as their selected state; the palette itself selects nothing. */
    val selected = false

    /**
     * A name such as ColorTokens.accent, reached through the type name or either alias, resolves
     * here to the fixed colour and not to the provided palette's role of the same name. An
     * instance read such as colors.accent gets the themed colour.
     */
    companion object {
        /** The palette provided by the nearest [MarketTheme]. */
        val current: MarketColors
            /**
             * ReadOnlyComposable fits because the getter only reads the composition local and
             * emits nothing.
             */
            @Composable @ReadOnlyComposable get() = LocalMarketColors.current

        /**
         * The same CompositionLocal object as LocalMarketColors, under a second name.
         */
        val LocalColors get() = LocalMarketColors

        // Fixed colours, the same in the light and the dark theme: mid tones that read on both
        // backgrounds, except those made for the brand's dark navy (textPrimary, outline, brand).
        val primary = Color(0xFF3D7EF2)
        val onPrimary = Color(0xFF0E1A4E) // the brand's navy
        val accent = Color(0xFFC47F00)
        val onAccent = Color(0xFF0E1A4E)
        val error = Color(0xFFD93636)
        val success = Color(0xFF1E9E5A)
        val muted = Color(0xFF7C8397)
        val outline = Color(0xFFC3C8D4)
        /**
         * This differs from both palettes' textPrimary, so ColorTokens.textPrimary and
         * colors.textPrimary give different colours.
         */
        val textPrimary = Color(0xFFF5F7FF)
        val onSurface = Color(0xFF1B2033)
        val brand = Color(0xFFF5B82E)
        val Warning = Color(0xFFC26A00)
        val Ok get() = success
        val Verified get() = primary
        val cursor get() = primary
        val highlight get() = accent
        val buttonText get() = onPrimary
        val downloadLabel get() = primary
        /**
         * Without the JvmName, Accent and accent would both compile to a Java getter named
         * getAccent and clash.
         */
        @get:JvmName("getAccentAlias") val Accent get() = accent

        /** The status bar colour; the bar keeps light icons on it. */
        val statusBarColor get() = onPrimary
    }
}

/**
 * Both aliases name the same class, so they share its instances and its companion.
 */
typealias ColorTokens = MarketColors
typealias MarketColorScheme = MarketColors

/**
 * Also the composition local's default, so it applies wherever no MarketTheme provides a palette.
 */
internal val LightMarketColors = MarketColors(
    isDark = false,
    background = Color(0xFFF6F7FB),
    surface = Color(0xFFFFFFFF),
    surfaceVariant = Color(0xFFECEFF5),
    card = Color(0xFFFFFFFF),
    textPrimary = Color(0xFF141826),
    textSecondary = Color(0xFF4A5163),
    textTertiary = Color(0xFF5F6678),
    textMuted = Color(0xFF656C7E),
    primary = Color(0xFF2A66D6),
    accent = Color(0xFF955600),
    outline = Color(0xFFC5CAD6),
    border = Color(0xFFE3E6ED),
)

internal val DarkMarketColors = MarketColors(
    isDark = true,
    background = Color(0xFF10121C),
    surface = Color(0xFF181B29),
    surfaceVariant = Color(0xFF242838),
    card = Color(0xFF1C1F2E),
    textPrimary = Color(0xFFF2F4FA),
    textSecondary = Color(0xFFB7BDCC),
    textTertiary = Color(0xFF9AA1B3),
    textMuted = Color(0xFF8D94A8),
    primary = Color(0xFF7FA8FF),
    accent = Color(0xFFF5B82E),
    outline = Color(0xFF3A3F55),
    border = Color(0xFF2A2E40),
)

/**
 * Because the local is static, providing a new palette recomposes the whole provided subtree
 * instead of tracking each reader.
 */
val LocalMarketColors = staticCompositionLocalOf { LightMarketColors }

// Loose names of the fixed colours.
val MarketPrimary = ColorTokens.primary
val MarketOnPrimary = ColorTokens.onPrimary
val MarketError = ColorTokens.error
val MarketReadyContainer = ColorTokens.success
val MarketReadyContent = ColorTokens.onPrimary
val Accent = ColorTokens.accent
val OnAccent = ColorTokens.onAccent
val AccentColor = ColorTokens.accent
val LoadingIndicatorColor = ColorTokens.accent
val DangerColor = ColorTokens.error
/**
 * BrandPrimary is the navy onPrimary, not the blue primary, and BrandAccent is brand, not accent.
 */
val BrandPrimary = ColorTokens.onPrimary
val BrandAccent = ColorTokens.brand
val LightText = ColorTokens.textPrimary
/**
 * These last two are set here directly rather than taken from the companion.
 */
val BgWhite = Color.White
val SurfaceLight = Color(0xFFE6E9EF)
