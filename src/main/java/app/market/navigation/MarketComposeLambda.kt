/*
 * Draws one of three composable bodies chosen by functionId from the objects stored in target,
 * arg1 and arg2. Id 0 draws the download confirmation button, whose click runs MarketActionLambda
 * id 0 to clear the prompt and start the download. Id 1 draws a library top bar with a back button
 * and a downloads action, colored from MarketColors. Id 2 draws a clear IconButton that shows only
 * while the search query is not blank. Each body can be skipped when nothing changed, and it is
 * wrapped in trace events only while tracing is active.
 */
package app.market.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.theme.MarketColors
import app.ui.screens.LibraryTitle
import app.ui.screens.MarketplaceActionLambda
import app.ui.screens.ScreenSectionLambda
import app.ui.screens.ScreenTopBarContent
import app.ui.screens.SearchClearIcon
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

@OptIn(ExperimentalMaterial3Api::class)
class MarketComposeLambda {
	/**
	 * Fixes id 2 and stores the view model, colors and query state in the slots that the id-2 body
	 * reads.
	 */
	constructor(query: MutableState<String>, viewModel: MarketplaceViewModel, colors: MarketColors) {
		this.target = viewModel
		this.arg1 = colors
		this.arg2 = query
		this.functionId = 2
	}

	constructor(target: Any?, arg1: Any?, arg2: Any?, functionId: Int) {
		this.target = target
		this.arg1 = arg1
		this.arg2 = arg2
		this.functionId = functionId
	}

	// functionId: 0..2

	val target: Any?
	val arg1: Any?
	val arg2: Any?
	val functionId: Int

	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun invoke(
		composer: Composer = currentComposer,
		changed: Int = 0,
	) {
		when (functionId) {
			0 -> {
				// Skips when changed masks to 2 and the composer allows skipping. For example,
				// changed 2 gives 2 and may skip, while changed 0 gives 0 and runs the body.
				if ((changed and 0xb) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					if (isTraceInProgress()) {
						traceEventStart(
							848705379,
							changed,
							-1,
							"com.renroro.apps.ui.navigation.MarketApp.<anonymous>.<anonymous> (MarketNav.kt:209)"
						)
					}
					val vm = target as MarketplaceViewModel
					val app = arg1 as App
					val confirm = arg2 as MutableState<App?>
					// The button's action receives the view model, the app and the confirmation
					// state in the order that MarketActionLambda id 0 reads them back.
					TextButton(
						onClick = MarketActionLambda(vm, app, confirm, 0),
						content = DownloadButtonLabel
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				}
			}
			1 -> {
				if ((changed and 0xb) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					if (isTraceInProgress()) {
						traceEventStart(
							-335922253,
							changed,
							-1,
							"com.renroro.apps.ui.screens.LibraryScreen.<anonymous> (LibraryScreen.kt:65)"
						)
					}
					val colors = target as MarketColors
					val onBack = arg1 as () -> Unit
					val onOpenDownloads = arg2 as () -> Unit
					// The back button and downloads action take the callbacks from arg1 and arg2.
					// The bar's container color comes from colors.containerColor.
					TopAppBar(
						title = { LibraryTitle(colors)() },
						navigationIcon = { ScreenTopBarContent(3, onBack, colors) },
						actions = { ScreenSectionLambda(4, onOpenDownloads, colors)(this) },
						colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.containerColor)
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				}
			}
			else -> {
				if ((changed and 0xb) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					if (isTraceInProgress()) {
						traceEventStart(
							-1754907519,
							changed,
							-1,
							"com.renroro.apps.ui.screens.SearchScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchScreen.kt:117)"
						)
					}
					val vm = target as MarketplaceViewModel
					val colors = arg1 as MarketColors
					val query = arg2 as MutableState<String>
					// The clear button is only shown while there is a query
					if (!query.value.isBlank()) {
						// The click handler is built from the view model and the query state, so
						// it acts on the same query that this check reads.
						IconButton(
							onClick = MarketplaceActionLambda(vm, query, 0),
							content = { SearchClearIcon(colors)() }
						)
					}
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				}
			}
		}
	}
}
