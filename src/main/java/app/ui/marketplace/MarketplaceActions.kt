package app.ui.marketplace

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.download.DownloadEntry
import app.market.navigation.NavTab
import app.market.navigation.NavigateClick
import app.ui.common.AppClickHandler
import app.ui.screens.CompactTileItem
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

// Navigates to the tab's route unless it is already the current one.
fun navTabClick(currentRoute: String?, navController: NavHostController): (NavTab) -> Unit = { item ->
    if (currentRoute != item.route) {
        // Skipping the current route keeps a repeated tab tap from stacking another copy of the
        // same destination.
        navController.navigate(item.route, NavigateClick(navController, 0))
    }
}

// Starts the installer for a downloaded app, or asks for the install permission first.
fun installClick(viewModel: MarketplaceViewModel, context: Context): (String) -> Unit = { slug ->
    if (!viewModel.canRequestInstalls()) {
        // This tap only opens the settings; the user must tap again after granting the permission.
        viewModel.openInstallSettings()
    } else {
        // An exception from building the intent is treated like a null intent and shows the
        // missing-file message.
        val intent = runCatching { viewModel.installIntent(slug) }.getOrNull()
        if (intent != null) {
            // Any failure to start the installer is shown as a toast instead of propagating.
            runCatching { context.startActivity(intent) }
                .onFailure { Toast.makeText(context, "Unable to open the installer", Toast.LENGTH_SHORT).show() }
        } else {
            Toast.makeText(context, "The downloaded file is missing \u2014 download it again.", Toast.LENGTH_SHORT)
                .show()
        }
    }
}

// Retries the download of the app the entry belongs to; yields null when that app is not listed.
fun retryDownload(apps: State<List<App>>, viewModel: MarketplaceViewModel): (DownloadEntry) -> Unit? = { entry ->
    apps.value.firstOrNull { it.id == entry.slug }?.let { viewModel.retry(it) }
}

fun compactTileRow(apps: List<App>, onClick: AppClickHandler): LazyListScope.() -> Unit = {
    items(apps.size) { index -> CompactTileItem(apps, onClick)(this, index) }
}

/**
 * Updates the shown text first, then searches with the same string.
 */
fun searchQueryChange(viewModel: MarketplaceViewModel, query: MutableState<String>): (String) -> Unit = {
    query.value = it
    viewModel.search(it)
}
