/*
 * Draws a back-arrow icon tinted with the primary text color from MarketColors, with "Back" as its
 * content description for accessibility services.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors

class SettingsBackIconLambda(val colors: MarketColors) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back", tint = colors.textPrimary);
    }
}
