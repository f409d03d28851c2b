/*
 * Shows one category's apps. The view model's catalog, loading flag and category list are
 * collected as state, the catalog is narrowed to apps whose categoryList holds the slug, and
 * CategoryScreenContent lays them out inside a Scaffold.
 */
package app.ui.marketplace

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.navhost.ContentLambda
import app.ui.responsive.isWideScreen
import app.ui.screens.CategoryScreenContent
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * The category screen (route category/{slug}): the category's name and a back button over the
 * catalog's apps that list the category.
 */
@Composable
fun MarketplaceDetailScreen(
    vm: MarketplaceViewModel,
    slug: String,
    onAppClick: (App) -> Unit,
    dispatch: (App) -> Unit,
    onBack: () -> Unit,
) {
    // catalog and loading stay as State objects because CategoryScreenContent receives them that
    // way.
    val catalog = vm.catalog.collectAsState()
    val loading = vm.loading.collectAsState()
    // categories is read through a delegate, since only the name lookup uses it.
    val categories by vm.categories.collectAsState()
    // Before the categories have loaded, the slug stands in for the name.
    val name = categories.firstOrNull { it.id == slug }?.displayName ?: slug
    // The filter runs again only when the catalog value or the slug changes, not on every
    // recomposition; an empty catalog gives an empty list.
    val apps = remember(catalog.value, slug) { catalog.value.filter { slug in it.categoryList } }
    val wide = isWideScreen()

    // The Scaffold hands innerPadding to the content so the list starts below the top bar.
    Scaffold(
        // Kind 2 is the category top bar: the name as title and a back button.
        topBar = { ContentLambda(2, name, onBack)() },
    ) { innerPadding ->
        CategoryScreenContent(apps, name, loading, catalog, wide, vm, onAppClick, dispatch)(innerPadding)
    }
}
