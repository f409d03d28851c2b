package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import responsive.CenteredMaxWidth

/**
 * Passes every argument through to HomeContentLambda unchanged; the only thing added is centering
 * within a 1100dp maximum width.
 */
class HomeScreenContentLambda(
    private val `$safeDisplays`: List<*>,
    private val `$recommendedTrending`: List<*>,
    private val `$hasResults`: Boolean,
    private val `$sections`: List<*>,
    private val `$columns`: Int,
    private val `$maxItems`: Int,
    private val `$onRetry`: () -> Unit,
    private val `$onClearSearch`: () -> Unit,
    private val `$onUpdateClick`: () -> Unit,
    private val `$onMoreClick`: () -> Unit,
    private val `$isLoading$delegate`: State<*>,
    private val `$currentQuery$delegate`: State<*>,
    private val `$viewportWidth`: Float,
    private val `$hasResults$delegate`: State<*>,
    private val `$viewModel`: MarketplaceViewModel,
    private val `$onAppClick`: Function1<*, *>,
    private val `$onSearch`: Function1<*, *>,
    private val `$updateCount$delegate`: State<*>,
    private val `$sectionCount`: Int,
    private val `$webColumns`: Function1<*, *>
) {
    @Composable
    fun invoke() {
        CenteredMaxWidth(1100.dp) {
            // Arguments are positional and must match HomeContentLambda's order exactly. Several
            // neighbours share a type, like the Int arguments or the four () -> Unit callbacks, so
            // a swap still compiles but misroutes values.
            HomeContentLambda(
                `$safeDisplays`,
                `$recommendedTrending`,
                `$hasResults`,
                `$sections`,
                `$columns`,
                `$maxItems`,
                `$onRetry`,
                `$onClearSearch`,
                `$onUpdateClick`,
                `$onMoreClick`,
                `$isLoading$delegate`,
                `$currentQuery$delegate`,
                `$viewportWidth`,
                `$hasResults$delegate`,
                `$viewModel`,
                `$onAppClick`,
                `$onSearch`,
                `$updateCount$delegate`,
                `$sectionCount`,
                `$webColumns`
            ).invoke()
        }
    }
}
