/*
 * Draws the horizontal category strip as a lazy list item. The category list is read from a State
 * held at construction each time this composes, and taps go to onCategoryClick.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category

internal class CategoryStripItem(
    private val onCategoryClick: (Category) -> Unit,
    private val categoriesState: State<*>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // categoriesState is untyped. A value that is not a List throws ClassCastException here, and the
        // List<Category> cast below is unchecked.
        val categories = categoriesState.value as List<*>
        // The 6dp of vertical padding spaces the strip from the items above and below it.
        CategoryStrip(
            categories = categories as List<Category>,
            onClick = onCategoryClick,
            modifier = Modifier.padding(vertical = 6.dp)
        )
    }
}
