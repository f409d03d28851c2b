package app.ui.screens

import androidx.compose.runtime.Composable
import app.di.SearchScreen
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

@Composable
fun MarketplaceSearchContent(
    viewModel: MarketplaceViewModel,
    searchQuery: String,
    onInstall: () -> Unit,
    onSearchChange: (String) -> Unit,
    adsLoaded: Boolean
) {
    // The search screen keeps its own query and takes a row click and an action; both run
    // onInstall.
    SearchScreen(
        viewModel,
        { onInstall() },
        { onInstall() }
    )
}
