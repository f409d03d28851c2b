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
import app.navhost.NavigateActionLambda
import app.ui.screens.HomeScreen
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

class SearchNavLambda {
	constructor(viewModel: MarketplaceViewModel, onAppClick: (App) -> Unit, selectedIndex: Int, navController: NavHostController, downloadStates: State<Map<String, DownloadEntry>>) {
		this.target = viewModel
		this.arg1 = onAppClick
		this.arg2 = selectedIndex
		this.arg3 = navController
		this.arg4 = downloadStates
	}

	// Captured variables
	val target: MarketplaceViewModel
	val arg1: (App) -> Unit
	val arg2: Int
	val arg3: NavHostController
	val arg4: State<Map<String, DownloadEntry>>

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
			traceEventStart(
				1973251252,
				changed,
				-1,
				"com.renroro.apps.ui.navigation.MarketApp.<anonymous>.<anonymous>.<anonymous> (MarketNav.kt:274)"
			)
		}
		val navController = arg3
		// Only entries in DOWNLOADING are counted. For example, three entries with one DOWNLOADING
		// and two in other states give 1. Reading arg4.value subscribes this destination to
		// changes in the map.
		val downloading = arg4.value.values.count { p1 -> p1.state == DownloadStatus.DOWNLOADING }
		HomeScreen(
			target,
			NavigateClick(navController, 1),
			NavigateClick(navController, 2),
			NavigateActionLambda(navController, 1),
			NavigateActionLambda(navController, 2),
			NavigateActionLambda(navController, 3),
			NavigateActionLambda(navController, 4),
			arg1,
			arg2,
			downloading
		)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
