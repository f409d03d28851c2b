package app.market.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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

/**
 * Each constructor fixes the body: 0 is the app detail destination, 1 a library row over a fixed
 * list, and 2 a search result row. The second callback is stored in arg3 for id 1 but in arg2 for
 * id 2.
 */
class MarketListLambda {
	constructor(viewModel: MarketplaceViewModel, state: State<List<App>?>, onAppClick: (App) -> Unit, onDeveloperClick: (App) -> Unit) {
		this.target = viewModel
		this.arg3 = state
		this.arg1 = onAppClick
		this.arg2 = onDeveloperClick
		this.functionId = 2
	}

	constructor(viewModel: MarketplaceViewModel, onDownloadClick: (App) -> Unit, navController: NavHostController, state: State<Boolean>) {
		this.target = viewModel
		this.arg1 = onDownloadClick
		this.arg2 = navController
		this.arg3 = state
		this.functionId = 0
	}

	constructor(apps: List<App>, viewModel: MarketplaceViewModel, onAppClick: (App) -> Unit, onDeveloperClick: (App) -> Unit) {
		this.arg2 = apps
		this.target = viewModel
		this.arg1 = onAppClick
		this.arg3 = onDeveloperClick
		this.functionId = 1
	}

	// functionId: 0..2

	val target: MarketplaceViewModel
	val arg1: (App) -> Unit
	val arg2: Any?
	val arg3: Any?
	val functionId: Int

	/**
	 * Id 0 is the "app/{slug}" destination, called with its scope and back-stack entry; ids 1 and 2
	 * are list rows, called with their item scope and index.
	 */
	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun invoke(
		p1: Any?,
		p2: Any?,
	) {
		when (functionId) {
			0 -> {
				val entry = p2 as NavBackStackEntry
				val arguments = entry.arguments
				val slug = arguments?.getString("slug")
				// Without a slug argument the entry renders nothing.
				if (slug != null) {
					val navController = arg2 as NavHostController
					val downloadStates = arg3 as State<Boolean>
					AppDetailScreen(
						target,
						slug,
						NavigateAction(navController, 5),
						arg1,
						downloadStates.value
					)
				}
			}
			1 -> {
				val index = (p2 as Number).toInt()
				// index must lie within the captured list, or get throws
				// IndexOutOfBoundsException.
				val app = (arg2 as List<App>)[index]
				AppListRow(
					app,
					target.actionFor(app),
					target.entryFor(app.id),
					AppActionWrapper(arg1, app, 8),
					AppActionWrapper(arg3 as (App) -> Unit, app, 9),
					AppCommandWrapper(target, app, 4),
					"v${app.versionCode} \u00b7 ${app.sizeLabel()}"
				)
			}
			else -> {
				val index = (p2 as Number).toInt()
				val results = (arg3 as State<List<App>?>).value
				// The !! requires results to be non-null while rows are composed, and index
				// must be within its bounds.
				val subject = results!![index]
				val action: AppAction = target.actionFor(subject)
				val entry = target.entryFor(subject.id)
				val onOpen = AppActionWrapper(arg1, subject, 12)
				val onSecondary = AppActionWrapper(arg2 as (App) -> Unit, subject, 13)
				val onCommand = AppCommandWrapper(target, subject, 6)
				// A blank tagline falls back to the developer name as the row subtitle.
				val taglineSafe = subject.taglineSafe
				AppListRow(
					subject,
					action,
					entry,
					onOpen,
					onSecondary,
					onCommand,
					if (taglineSafe.isBlank()) subject.developerSafe else taglineSafe
				)
			}
		}
	}
}
