/*
 * Builds the Updates screen. It works out the updatable apps from the catalog and
 * installed-version flows, then passes them with the raw state objects to UpdatesScreenContent
 * inside a Scaffold.
 */
package app.ui.screens

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ui.components.isWideLayout
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * The Updates screen: the installed apps for which the store has a newer version, with UPDATE ALL.
 * A row's tap goes to [onAppClick], its button and UPDATE ALL to [dispatch].
 */
@Composable
fun UpdatesScreen(
    vm: MarketplaceViewModel,
    onAppClick: (App) -> Unit,
    dispatch: (App) -> Unit
) {
    val colors = MarketColors.current
    // Reading catalog through a delegate makes every catalog change recompose this function.
    // Example for the filter: installed code 3 against catalog code 5 lists the app, while equal
    // codes or a package missing from installed (null) leave it out.
    val catalog by vm.catalog.collectAsState()
    val installed = vm.installed.collectAsState()
    val downloads = vm.downloads.collectAsState()
    // An app is listed while its installed version code is below the store's.
    val updates = catalog.filter { app -> installed.value[app.pkg]?.let { app.versionCode > it } == true }
    // With no back dispatcher owner in scope, the arrow's click does nothing, because both calls
    // are null-safe.
    val backOwner = LocalOnBackPressedDispatcherOwner.current
    Scaffold(
        // Any id outside 0..7 draws the Updates bar; its back arrow works as the system back.
        topBar = { ScreenTopBarContent(8, { backOwner?.onBackPressedDispatcher?.onBackPressed() }, colors) },
        containerColor = colors.background
    ) { padding ->
        UpdatesScreenContent(updates, isWideLayout(), colors, onAppClick, vm, installed, downloads, dispatch)(padding)
    }
}
