/*
 * Draws a filled back-arrow icon with the accessibility description "Back", tinted with the icon
 * tint of the MarketColors supplied at construction.
 */
package app.ui.screens

import app.ui.theme.MarketColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class BackIconLambda(
    private val colors: MarketColors,
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
            tint = colors.iconTint,
        )
    }
}
