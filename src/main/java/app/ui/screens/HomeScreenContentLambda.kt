/*
 * Places the home screen content inside a CenteredMaxWidth container capped at 1100 dp, building a
 * HomeContentLambda from every value this class holds and invoking it with the container's content
 * scope. The class holds no logic of its own: all twenty constructor values are forwarded
 * unchanged and in the same order, and the State holders are passed on as State objects rather
 * than read here.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.ui.responsive.CenteredMaxWidth

class HomeScreenContentLambda(
    private val featuredApps: List<App>,
    private val apps: List<App>,
    private val gridLayout: Boolean,
    private val recentApps: List<App>,
    private val updateCount: Int,
    private val downloadCount: Int,
    private val onSearchClick: () -> Unit,
    private val onUpdatesClick: () -> Unit,
    private val onDownloadsClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val loadingState: State<Boolean>,
    private val catalogState: State<List<App>>,
    private val horizontalPadding: Dp,
    private val errorState: State<String?>,
    private val viewModel: MarketplaceViewModel,
    private val onAppClick: (App) -> Unit,
    private val onCategoryClick: (Category) -> Unit,
    private val categoriesState: State<List<Category>>,
    private val gridColumns: Int,
    private val onUpdateClick: (App) -> Unit
) {
    @Composable
    fun invoke() {
        CenteredMaxWidth(1100.dp) {
            // Arguments are positional, so reordering either parameter list can silently swap
            // same-typed values with no compile error, such as the four () -> Unit click handlers
            // or the Int counts and gridColumns.
            HomeContentLambda(
                featuredApps,
                apps,
                gridLayout,
                recentApps,
                updateCount,
                downloadCount,
                onSearchClick,
                onUpdatesClick,
                onDownloadsClick,
                onSettingsClick,
                loadingState,
                catalogState,
                horizontalPadding,
                errorState,
                viewModel,
                onAppClick,
                onCategoryClick,
                categoriesState,
                gridColumns,
                onUpdateClick
            ).invoke(this)
        }
    }
}
