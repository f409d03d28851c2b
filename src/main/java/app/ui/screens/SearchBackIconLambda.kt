/*
 * Draws a filled back-arrow icon tinted with colors.iconTint, with the content description Back
 * for accessibility services.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors

class SearchBackIconLambda(
    private val colors: MarketColors
) {
    @Composable
    fun invoke() {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
            tint = colors.iconTint
        )
    }
}
