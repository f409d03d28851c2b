/*
 * Chooses what a category screen shows inside a Box: a centred spinner while loading with an empty
 * catalog, an empty-state message when this category has no apps, or else a LazyColumn filled by
 * CategoryListContent. The caller runs invoke from a BoxScope. loading and catalogState are read
 * through State, so changes to them recompose this content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents
import app.ui.marketplace.CategoryListContent
import app.ui.theme.ColorTokens
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import kotlin.jvm.internal.Lambda

class CategoryBoxContent(
    private val apps: List<App>,
    private val categoryName: String,
    private val loading: State<Boolean>,
    private val catalogState: State<List<*>>,
    private val wide: Boolean,
    private val viewModel: MarketplaceViewModel,
    private val onAppClick: (App) -> Unit,
    private val onPrimary: (App) -> Unit
) {
    @Composable
    operator fun invoke(box: BoxScope) {
        // The spinner shows only while loading with nothing loaded yet; once catalogState has
        // entries, a later load keeps the content below instead of blanking it.
        if (loading.value && catalogState.value.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = ColorTokens.primary)
            }
        } else if (apps.isEmpty()) {
            // apps and catalogState are separate inputs. With loading true, 20 catalog entries and
            // an empty apps list, the first test fails and this message shows rather than the
            // spinner.
            CommonComponents.emptyState(
                title = "No apps in $categoryName yet",
                subtitle = "Great apps are on the way — check back soon.",
                modifier = Modifier.padding(vertical = 60.dp),
            )
        } else {
            // The 16 dp top and 48 dp bottom padding sit inside the scrolling area, so the last
            // entry can scroll clear of the bottom edge.
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding =
                    PaddingValues(
                        top = 16.dp,
                        bottom = 48.dp,
                    ),
                content =
                    CategoryListContent(
                        apps,
                        wide,
                        viewModel,
                        onAppClick,
                        onPrimary,
                    ),
            )
        }
    }
}
