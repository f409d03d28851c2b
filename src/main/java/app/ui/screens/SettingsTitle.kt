/*
 * Produces a bold Settings heading as a composable lambda, coloured with the primary text colour
 * of whichever palette is passed in.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.MarketColors

internal fun SettingsTitle(
    colors: MarketColors,
): @Composable () -> Unit = {
    Text(
        "Settings",
        color = colors.textPrimary,
        fontWeight = FontWeight.Bold,
    )
}
