package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.ui.common.AppClickHandler

/**
 * Hosts the home LazyColumn in a Box. Every parameter passes unchanged to MarketplaceListContent3,
 * so a new parameter must be added to both classes.
 */
class HomeContentLambda(
    val featuredApps: List<App>,
    val apps: List<App>,
    val gridLayout: Boolean,
    val recentApps: List<App>,
    val columnCount: Int,
    val columnSpan: Int,
    val onAppClick: () -> Unit,
    val onRetry: () -> Unit,
    val onSearch: () -> Unit,
    val onClear: () -> Unit,
    val loadingState: State<Boolean>,
    val resultsState: State<List<App>>,
    val gridSpacing: Dp,
    val queryState: State<String?>,
    val viewModel: MarketplaceViewModel,
    val onItemClick: AppClickHandler,
    val onCategoryClick: (Category) -> Unit,
    val showEmptyState: State<List<Category>>,
    val updateCount: Int,
    val onUpdateClick: AppClickHandler,
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        run {
            // fillMaxSize lets the list take the whole Box and scroll inside it. Content padding,
            // unlike modifier padding, lets items scroll through the 8dp top and 28dp bottom gaps
            // rather than being clipped there.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 28.dp, top = 8.dp),
                content = MarketplaceListContent3(
                    featuredApps = featuredApps,
                    apps = apps,
                    gridLayout = gridLayout,
                    recentApps = recentApps,
                    columnCount = columnCount,
                    columnSpan = columnSpan,
                    onAppClick = onAppClick,
                    onRetry = onRetry,
                    onSearch = onSearch,
                    onClear = onClear,
                    loadingState = loadingState,
                    resultsState = resultsState,
                    gridSpacing = gridSpacing,
                    queryState = queryState,
                    viewModel = viewModel,
                    onItemClick = onItemClick,
                    onCategoryClick = onCategoryClick,
                    showEmptyState = showEmptyState,
                    updateCount = updateCount,
                    onUpdateClick = onUpdateClick,
                ),
            )
        }
    }
}
