/*
 * Draws the large "Categories" heading as an item of a lazy list, in the market text color taken
 * from the composition local.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalMarketColors
import app.ui.responsive.isWideScreen

internal class CategoriesHeaderItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val style = MaterialTheme.typography.headlineLarge
        // Horizontal padding grows from 16dp to 24dp when isWideScreen() reports a wide layout,
        // while the vertical padding stays at 4dp.
        Text(
            text = "Categories",
            modifier = Modifier.padding(
                horizontal = if (isWideScreen()) 24.dp else 16.dp,
                vertical = 4.dp
            ),
            color = LocalMarketColors.current.textColor,
            style = style
        )
    }
}
