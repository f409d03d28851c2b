/*
 * Draws a back-arrow icon tinted with the accent color from the supplied MarketColors.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors

internal class DownloadsBackIcon(
    private val colors: MarketColors
) {
    @Composable
    operator fun invoke(
    ) {
        // "Back" is the content description that accessibility services read out.
        Icon(
            Icons.Filled.ArrowBack,
            "Back",
            tint = colors.accent
        )
    }
}
