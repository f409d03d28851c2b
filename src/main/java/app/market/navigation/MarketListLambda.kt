/*
 * Provides the composable bodies for a navigation destination and for lazy list items, chosen by
 * functionId. Id 0 renders the app detail screen from the slug argument of a back-stack entry. Ids
 * 1 and 2 render one AppListRow per list index, from a fixed app list or from the current search
 * results. The four-argument invoke takes loosely typed parameters and forwards ids 1 and 2 to the
 * typed item invoke, which tracks whether the index changed to decide on skipping. Each
 * constructor fills the slots differently, so arg2 and arg3 mean different things per id.
 */
package app.market.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navhost.NavigateAction
import app.ui.components.AppListRow
import app.ui.screens.AppActionWrapper
import app.ui.screens.AppCommandWrapper
import app.ui.screens.AppDetailScreen
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.AppAction
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

class MarketListLambda {
	/**
	 * Search-results form (id 2): arg3 holds the results state and arg2 the primary-action
	 * callback.
	 */
	constructor(viewModel: MarketplaceViewModel, results: State<List<App>?>, onAppClick: (App) -> Unit, onPrimary: (App) -> Unit) {
		this.viewModel = viewModel
		this.arg3 = results
		this.arg1 = onAppClick
		this.arg2 = onPrimary
		this.functionId = 2
	}

	/**
	 * Detail-destination form (id 0): arg2 is the nav controller and arg3 the embedded flag state.
	 */
	constructor(viewModel: MarketplaceViewModel, dispatchPrimary: (App) -> Unit, navController: NavHostController, embedded: State<Boolean>) {
		this.viewModel = viewModel
		this.arg1 = dispatchPrimary
		this.arg2 = navController
		this.arg3 = embedded
		this.functionId = 0
	}

	/**
	 * App-list form (id 1): arg2 holds the fixed list and arg3 the primary-action callback.
	 */
	constructor(apps: List<App>, viewModel: MarketplaceViewModel, onAppClick: (App) -> Unit, onPrimary: (App) -> Unit) {
		this.arg2 = apps
		this.viewModel = viewModel
		this.arg1 = onAppClick
		this.arg3 = onPrimary
		this.functionId = 1
	}

	// functionId: 0..2

	val viewModel: MarketplaceViewModel
	/**
	 * Typed as a callback in every form. Id 0 passes it straight to the detail screen, while ids 1
	 * and 2 wrap it with the row's app.
	 */
	val arg1: (App) -> Unit
	/**
	 * Holds a nav controller, an app list or a callback depending on the constructor, so each
	 * branch casts it.
	 */
	val arg2: Any?
	val arg3: Any?
	val functionId: Int

	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun invoke(
		p1: Any?,
		p2: Any?,
		p3: Any? = currentComposer,
		p4: Any? = 0,
	) {
		when (functionId) {
			0 -> {
				val scope = p1 as AnimatedContentScope
				val entry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = (p4 as Number).toInt()
				if (isTraceInProgress()) {
					traceEventStart(
						-658678158,
						changed,
						-1,
						"com.renroro.apps.ui.navigation.MarketApp.<anonymous>.<anonymous>.<anonymous> (MarketNav.kt:335)"
					)
				}
				val arguments = entry.arguments
				// A missing argument bundle or a missing slug draws nothing, which leaves the
				// destination empty.
				val slug = arguments?.getString("slug")
				if (slug != null) {
					val navController = arg2 as NavHostController
					val embedded = arg3 as State<Boolean>
					// Reading embedded.value here ties this destination's recomposition to that
					// state.
					AppDetailScreen(
						viewModel,
						slug,
						NavigateAction(navController, 5),
						arg1,
						embedded.value
					)
				}
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			// Ids 1 and 2 unpack the item scope, index, composer and flags, then go through the
			// typed invoke below.
			1 -> invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
			else -> invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
		}
	}

	@Suppress("UNCHECKED_CAST")
	@Composable
	fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
		var dirty = changed
		when (functionId) {
			1 -> {
				// When the caller sent no index bits, the composer compares the index with its
				// last value and sets 32 if it changed or 16 if it is the same.
				if ((dirty and 0x70) == 0) {
					dirty = dirty or (if (composer.changed(index)) 32 else 16)
				}
				// With changed 128 and the same index, dirty is 144, and 144 and 0x2d1 = 144, so
				// the row may skip. If the index changed, 160 and 0x2d1 = 128, so the row redraws.
				if ((dirty and 0x2d1) == 144 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					if (isTraceInProgress()) {
						traceEventStart(
							2040011916,
							dirty,
							-1,
							"com.renroro.apps.ui.screens.LibraryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:107)"
						)
					}
					// index must fall inside the fixed list, or the lookup throws.
					val app = (arg2 as List<App>)[index]
					// The row gets arg1 and arg3 wrapped with this app, a view-model command for
					// it, and a subtitle of version code and size label.
					AppListRow(
						app,
						viewModel.actionFor(app),
						viewModel.entryFor(app.id),
						AppActionWrapper(arg1, app, 8),
						AppActionWrapper(arg3 as (App) -> Unit, app, 9),
						AppCommandWrapper(viewModel, app, 4),
						"v${app.versionCode} \u00b7 ${app.sizeLabel()}"
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				}
			}
			else -> {
				if ((dirty and 0x70) == 0) {
					dirty = dirty or (if (composer.changed(index)) 32 else 16)
				}
				if ((dirty and 0x2d1) == 144 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					if (isTraceInProgress()) {
						traceEventStart(
							1478951455,
							dirty,
							-1,
							"com.renroro.apps.ui.screens.SearchScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchScreen.kt:164)"
						)
					}
					// Reading the state value here makes the row recompose when the results
					// change.
					val results = (arg3 as State<List<App>?>).value
					// results must be non-null here. A null value throws, and so does an index
					// past the end.
					val subject = results!![index]
					val action: AppAction = viewModel.actionFor(subject)
					val entry = viewModel.entryFor(subject.id)
					val onOpen = AppActionWrapper(arg1, subject, 12)
					val onPrimary = AppActionWrapper(arg2 as (App) -> Unit, subject, 13)
					val onCommand = AppCommandWrapper(viewModel, subject, 6)
					val taglineSafe = subject.taglineSafe
					// The subtitle falls back to the developer when the tagline is blank. For
					// example, a tagline of only spaces shows developerSafe instead.
					AppListRow(
						subject,
						action,
						entry,
						onOpen,
						onPrimary,
						onCommand,
						if (taglineSafe.isBlank()) subject.developerSafe else taglineSafe
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				}
			}
		}
	}
}
