/*
 * Draws the filled Settings icon, tinted with the theme's content color and described as
 * "Settings" for accessibility.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors

@Composable
fun SettingsIconContent(theme: MarketColors) {
    Icon(
        imageVector = Icons.Filled.Settings,
        contentDescription = "Settings",
        tint = theme.content
    )
}
