package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.responsive.CenteredMaxWidth
import app.ui.theme.MarketColors
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * Body of the Updates screen; it keeps no state of its own and passes every value straight through
 * to UpdatesContent.
 */
private class UpdatesScreenContent(
    private val items: List<MarketplaceViewModel.UpdatesItem>,
    private val refreshing: Boolean,
    private val filterState: MarketColors,
    private val onItemClick: (String) -> Unit,
    private val viewModel: MarketplaceViewModel,
    private val loading: State<Boolean>,
    private val error: State<String?>,
    private val onRetry: (String) -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // innerPadding goes on the outer Box, so the width-limited column sits inside the area the
        // caller reserved.
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            CenteredMaxWidth(900.dp) {
                // loading and error are passed as State objects, not values, so they are read
                // inside UpdatesContent rather than here.
                UpdatesContent(
                    items = items,
                    refreshing = refreshing,
                    filterState = filterState,
                    onItemClick = onItemClick,
                    viewModel = viewModel,
                    loading = loading,
                    error = error,
                    onRetry = onRetry,
                )
            }
        }
    }
}
