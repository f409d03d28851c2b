/*
 * Draws an 18 dp close icon in the theme's secondary text color, with "Clear" as its accessibility
 * description; having no parameters, it fits a plain composable slot.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import app.ui.theme.MarketColors

internal class SearchClearIcon(
    private val colors: MarketColors,
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Clear",
            modifier = androidx.compose.ui.Modifier.Companion.size(18.dp),
            tint = colors.textSecondary,
        )
    }
}
