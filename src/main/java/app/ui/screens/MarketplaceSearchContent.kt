package app.ui.screens

import androidx.compose.runtime.Composable
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

@Composable
fun MarketplaceSearchContent(
    viewModel: MarketplaceViewModel,
    searchQuery: String,
    onInstall: () -> Unit,
    onSearchChange: (String) -> Unit,
    adsLoaded: Boolean
) {
    // Passes every argument through in the same order and adds no state.
    MarketplaceContentBody(
        viewModel,
        searchQuery,
        onInstall,
        onSearchChange,
        adsLoaded
    )
}
