/*
 * Splits the catalog by whether each app's pkg is a key of the installed map, then hands both
 * halves to the library content together with the layout flag and callbacks. Collecting catalog,
 * installed and downloads makes the screen recompose whenever any of them emits.
 */
package app.ui.screens

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.market.navigation.MarketComposeLambda
import app.ui.components.isWideLayout
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * The Library ("My Apps"): the installed apps of the catalog with their open / update buttons, then
 * the rest of the catalog as available. A tap goes to [onAppClick], a button to [dispatch]; the top
 * bar's Downloads icon to [onOpenDownloads].
 */
@Composable
fun LibraryScreen(
    vm: MarketplaceViewModel,
    onAppClick: (App) -> Unit,
    dispatch: (App) -> Unit,
    onOpenDownloads: () -> Unit
) {
    val colors = MarketColors.current
    val catalog by vm.catalog.collectAsState()
    val installed by vm.installed.collectAsState()
    // Rows and cards read each app's action and download from the VM; reading the downloads here
    // recomposes them as a download moves on.
    vm.downloads.collectAsState().value
    // partition keeps catalog order in both lists and puts each app in exactly one. A 10-app
    // catalog with 3 installed gives 3 in mine and 7 in available.
    val (mine, available) = catalog.partition { installed.containsKey(it.pkg) }
    // Read on each composition; with no owner present, the back arrow does nothing.
    val backOwner = LocalOnBackPressedDispatcherOwner.current
    Scaffold(
        // The top bar's back arrow works as the system back.
        topBar = { MarketComposeLambda(colors, { backOwner?.onBackPressedDispatcher?.onBackPressed() }, onOpenDownloads, 1)() },
        containerColor = colors.background
    ) { padding ->
        LibraryContentLambda(mine, available, isWideLayout(), vm, onAppClick, dispatch)(padding)
    }
}
