package com.renroro.apps.ui.navigation

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.di.LaunchTarget
import app.market.navigation.AppActionHandler
import app.market.navigation.ConditionalTabContent
import app.market.navigation.ConfirmDownloadLambda
import app.market.navigation.MainShellContent
import app.market.navigation.MainShellSnackbar
import app.market.navigation.MarketComposeLambda
import app.market.navigation.NavItemContent
import app.market.navigation.NavOptionsLambda
import app.market.navigation.ScaffoldContentLambda
import app.market.navigation.SliderStateLambda
import app.market.navigation.ClearStateAction
import app.market.navigation.ViewModelAction
import app.market.navigation.WifiOnlyLabel
import app.ui.marketplace.navTabClick
import app.ui.responsive.isWideScreen
import app.ui.screens.OnboardingScreen
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * The app's shell: onboarding until it is done, then a Scaffold with the bottom bar (compact
 * widths) or the rail (wide ones) around the NavHost, the primary-action dispatcher with its
 * Wi-Fi-only dialog and snackbars, and the launch target opened once, then reported handled.
 */
@Composable
fun MarketApp(launchTarget: LaunchTarget, onLaunchHandled: () -> Unit) {
    val vm: MarketplaceViewModel = viewModel()
    val onboardingDone by vm.onboardingDone.collectAsState(initial = null)
    when (onboardingDone) {
        null -> return
        false -> {
            OnboardingScreen(onGetStarted = ViewModelAction(vm, 0))
            return
        }
        else -> {}
    }

    val navController = rememberNavController()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val pendingApp = remember { mutableStateOf<App?>(null) }
    val wifiOnly = vm.wifiOnly.collectAsState(initial = false)
    val downloads = vm.downloads.collectAsState()
    val catalog by vm.catalog.collectAsState()
    val installed by vm.installed.collectAsState()
    val updateCount = catalog.count { app -> installed[app.pkg]?.let { app.versionCode > it } == true }
    val wide = isWideScreen()
    val embedded = rememberUpdatedState(wide)
    val dispatch = remember(vm) { AppActionHandler(vm, scope, wifiOnly, pendingApp, snackbarHostState, context) }
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    val onSelect = navTabClick(route, navController)

    Scaffold(
        snackbarHost = { MainShellSnackbar(snackbarHostState)() },
        bottomBar = { ConditionalTabContent(!wide, route.orEmpty(), updateCount, onSelect).renderTab() }
    ) { padding ->
        Row {
            if (wide) NavItemContent(route, updateCount, onSelect, 1)()
            MainShellContent(0) { inner ->
                ScaffoldContentLambda(navController, vm, dispatch, updateCount, downloads, embedded)(inner)
            }.renderContent(padding)
        }
    }

    pendingApp.value?.let { app ->
        AlertDialog(
            onDismissRequest = ClearStateAction(pendingApp, 1),
            confirmButton = { MarketComposeLambda(vm, app, pendingApp, 0)() },
            dismissButton = { SliderStateLambda(pendingApp, 0)() },
            title = WifiOnlyLabel,
            text = { ConfirmDownloadLambda(app, 0)() }
        )
    }

    // The NavHost is composed above, so its graph is set when the target is opened.
    LaunchedEffect(launchTarget) {
        when {
            launchTarget.openDownloads -> navController.navigate("downloads", NavOptionsLambda.SINGLE_TOP_DOWNLOADS)
            launchTarget.openUpdates -> navController.navigate("updates", NavOptionsLambda.SINGLE_TOP_UPDATES)
            launchTarget.appSlug != null -> navController.navigate("app/${launchTarget.appSlug}", NavOptionsLambda.SINGLE_TOP_APP)
            else -> return@LaunchedEffect
        }
        onLaunchHandled()
    }
}
