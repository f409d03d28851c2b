/*
 * Renders a fixed bold "My Apps" heading, coloured with the primary text colour from the palette
 * passed in.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.MarketColors

internal class LibraryTitle(
    private val palette: MarketColors
) {
    @Composable
    operator fun invoke() {
        Text("My Apps", color = palette.textPrimary, fontWeight = FontWeight.Bold)
    }
}
