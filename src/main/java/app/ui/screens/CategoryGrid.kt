/*
 * Lays the categories out as a wrapping grid through flowGridColumns. The current list is read
 * from the State when this composes, and a tapped tile sends its category to onSelect.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.Category
import app.ui.responsive.flowGridColumns
import app.ui.responsive.isWideScreen

@Composable
fun LazyItemScope.CategoryGrid(
    entries: State<List<Category>>,
    columns: Int,
    onSelect: (Category) -> Unit,
) {
    // Wider gutter on expanded windows.
    val isExpanded = isWideScreen()
    // For a 400dp width with 16dp gutters and 2 columns, each tile is (400 - 32 - 14) / 2 = 177dp
    // wide.
    val outer = if (isExpanded) 24.dp else 16.dp
    // Both sides take the 24dp or 16dp gutter. Every
    // entry is drawn as a type 0 category tile.
    flowGridColumns(
        items = entries.value,
        maxColumns = columns,
        horizontalPadding = outer,
        spacing = 14.dp,
    ) { cat ->
        CategoriesItem(0, onSelect, cat)
    }
}
