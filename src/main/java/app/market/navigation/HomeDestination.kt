/*
 * Packages the home route's composable body as a class. The constructor captures the view model,
 * the primary action, the update count, the navigation controller and the download map state.
 * Invoking it counts the downloads in progress and renders HomeScreen with click and navigation
 * callbacks bound to the controller. Trace markers wrap the body only while tracing is on.
 */
package app.market.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.download.DownloadEntry
import app.download.DownloadStatus
import app.navhost.NavigateAction
import app.ui.screens.HomeScreen
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

class HomeDestination {
	/**
	 * Values are captured once, so updateCount is a snapshot; a changed count needs a new
	 * instance.
	 */
	constructor(viewModel: MarketplaceViewModel, dispatchPrimary: (App) -> Unit, updateCount: Int, navController: NavHostController, downloads: State<Map<String, DownloadEntry>>) {
		this.viewModel = viewModel
		this.dispatchPrimary = dispatchPrimary
		this.updateCount = updateCount
		this.navController = navController
		this.downloads = downloads
	}

	// Captured variables
	val viewModel: MarketplaceViewModel
	val dispatchPrimary: (App) -> Unit
	val updateCount: Int
	val navController: NavHostController
	val downloads: State<Map<String, DownloadEntry>>

	/**
	 * Of the composer parameters, changed is used only in the trace start marker.
	 */
	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		entry: NavBackStackEntry,
		composer: Composer = currentComposer,
		changed: Int = 0,
	) {
		// There is no skip check here, so this home destination re-reads the download map on every
		// recomposition.
		if (isTraceInProgress()) {
			// Start and end are each guarded by their own tracing check, so a marker is opened
			// only when one can be closed.
			traceEventStart(
				1973251252,
				changed,
				-1,
				"com.renroro.apps.ui.navigation.MarketApp.<anonymous>.<anonymous>.<anonymous> (MarketNav.kt:274)"
			)
		}
		// Only entries in DOWNLOADING are counted. For example, three entries with one DOWNLOADING
		// and two in other states give 1. Reading downloads.value subscribes this destination to
		// changes in the map.
		val downloading = downloads.value.values.count { download -> download.state == DownloadStatus.DOWNLOADING }
		// New navigation callback objects are built on every run of the body; each is bound to
		// navController with an integer kind.
		HomeScreen(
			viewModel,
			NavigateClick(navController, 1),
			NavigateClick(navController, 2),
			NavigateAction(navController, 1),
			NavigateAction(navController, 2),
			NavigateAction(navController, 3),
			NavigateAction(navController, 4),
			dispatchPrimary,
			updateCount,
			downloading
		)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
