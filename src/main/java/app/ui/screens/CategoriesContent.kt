/*
 * Fills its parent box with a vertically scrolling list whose rows come from CategoryListContent.
 * The category and loading states, view model, column count and click handler are passed through
 * unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * Bottom content padding is 48dp against 16dp at the top, which leaves extra space after the last
 * row.
 */
internal fun CategoriesContent(
    categoriesState: State<*>,
    loadingState: State<*>,
    viewModel: MarketplaceViewModel,
    columns: Int,
    onCategoryClick: (Category) -> Unit,
): @Composable BoxScope.() -> Unit = {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(0.dp, 16.dp, 0.dp, 48.dp),
        content = CategoryListContent(categoriesState, loadingState, viewModel, columns, onCategoryClick),
    )
}
