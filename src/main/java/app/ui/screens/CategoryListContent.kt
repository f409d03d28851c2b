/*
 * Builds the Categories list's lazy content: the header always comes first, then exactly one of
 * grid, spinner or empty state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renroro.apps.data.model.Category
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * The Categories list: the "Categories" title, then the grid of category tiles; with no categories,
 * a spinner while loading, else the empty state with Refresh.
 */
internal fun CategoryListContent(
    categoriesState: State<*>,
    loadingState: State<*>,
    viewModel: MarketplaceViewModel,
    columns: Int,
    onCategoryClick: (Category) -> Unit,
): LazyListScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val categories = categoriesState as State<List<Category>>
    item { CategoryListComposables.categoriesHeader(this) }
    when {
        // Categories are checked first, so a reload while categories are shown keeps the grid
        // instead of a spinner.
        categories.value.isNotEmpty() -> item { CategoryGrid(categories, columns, onCategoryClick) }
        // Only a Boolean true counts; null or any other value falls through to the empty state.
        loadingState.value == true -> item { CategoryListComposables.loadingItem(this) }
        else -> item { with(EmptyStateItem(0, viewModel)) { emptyState() } }
    }
}
