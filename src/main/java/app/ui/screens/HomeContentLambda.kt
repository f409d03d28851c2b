/*
 * Holds every value the home list needs. When invoked inside a Box, it builds a LazyColumn whose
 * content is a new HomeListContent carrying those values. The State fields are handed on as State
 * objects rather than read here, so loading, catalog, error and category values are read inside
 * the list builder. This class does not decide what the list shows; that choice is made entirely
 * in HomeListContent.
 */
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
 * Hosts the home LazyColumn in a Box. Every parameter passes unchanged to HomeListContent,
 * so a new parameter must be added to both classes.
 */
class HomeContentLambda(
    val featuredApps: List<App>,
    val apps: List<App>,
    val gridLayout: Boolean,
    val recentApps: List<App>,
    val updateCount: Int,
    val downloadCount: Int,
    val onSearchClick: () -> Unit,
    val onUpdatesClick: () -> Unit,
    val onDownloadsClick: () -> Unit,
    val onSettingsClick: () -> Unit,
    val loadingState: State<Boolean>,
    val catalogState: State<List<App>>,
    val horizontalPadding: Dp,
    val errorState: State<String?>,
    val viewModel: MarketplaceViewModel,
    val onItemClick: AppClickHandler,
    val onCategoryClick: (Category) -> Unit,
    val categoriesState: State<List<Category>>,
    val gridColumns: Int,
    val onUpdateClick: AppClickHandler,
) {

    /**
     * The BoxScope argument is not used. Each composition builds a new HomeListContent from the
     * current field values, so a HomeContentLambda built with changed values shows them on its
     * next composition.
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        // run only groups the call, and its result is discarded.
        run {
            // fillMaxSize lets the list take the whole Box and scroll inside it. Content padding,
            // unlike modifier padding, lets items scroll through the 8dp top and 28dp bottom gaps
            // rather than being clipped there.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 28.dp, top = 8.dp),
                content = HomeListContent(
                    featuredApps = featuredApps,
                    apps = apps,
                    gridLayout = gridLayout,
                    recentApps = recentApps,
                    updateCount = updateCount,
                    downloadCount = downloadCount,
                    onSearchClick = onSearchClick,
                    onUpdatesClick = onUpdatesClick,
                    onDownloadsClick = onDownloadsClick,
                    onSettingsClick = onSettingsClick,
                    loadingState = loadingState,
                    catalogState = catalogState,
                    horizontalPadding = horizontalPadding,
                    errorState = errorState,
                    viewModel = viewModel,
                    onItemClick = onItemClick,
                    onCategoryClick = onCategoryClick,
                    categoriesState = categoriesState,
                    gridColumns = gridColumns,
                    onUpdateClick = onUpdateClick,
                ),
            )
        }
    }
}
