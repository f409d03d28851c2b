/*
 * Renders one categories-list entry according to type. A type of 0 shows a CategoryTile for a
 * Category, and any other value shows a CompactAppTile for an App, with both wired to the same
 * click handler.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category
import app.ui.components.CompactAppTile

@Composable
fun CategoriesItem(
    type: Int,
    onCategoryClick: (Category) -> Unit,
    item: Any,
) {
    if (type == 0) {
        val cat = item as Category
        // Keying remember on the handler and the category keeps one click wrapper across
        // recompositions until either of them changes.
        val onClick = remember(onCategoryClick, cat) { CategoryClickAction(onCategoryClick, cat) }
        CategoryTile(cat, onClick)
    } else {
        val app = item as App
        // The same handler serves both item kinds; here it receives the app.
        @Suppress("UNCHECKED_CAST")
        val onAppClick = onCategoryClick as (App) -> Unit
        CompactAppTile(app, AppActionWrapper(onAppClick, app, 5))
    }
}
