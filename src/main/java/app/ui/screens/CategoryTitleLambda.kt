/*
 * Draws its fixed string as bold text in the onSurface color from MarketColors.current, which is
 * read each time it composes.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.MarketColors

class CategoryTitleLambda(
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = text,
            fontWeight = FontWeight.Bold,
            color = MarketColors.current.onSurface,
        )
    }
}
