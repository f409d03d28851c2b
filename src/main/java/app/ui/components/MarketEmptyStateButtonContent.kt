/*
 * Supplies a button's label as row content: the given text in bold, colored with the theme's
 * button-text token.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorTokens

internal class MarketEmptyStateButtonContent(
    val text: String,
) {
    /**
     * Written as a RowScope extension so it can serve as the content lambda of a row-based button.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = text,
            color = ColorTokens.buttonText,
            fontWeight = FontWeight.Bold,
        )
    }
}
