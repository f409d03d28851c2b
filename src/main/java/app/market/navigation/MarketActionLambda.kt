/*
 * Wraps one no-argument action chosen by functionId, with target, arg1 and arg2 holding its inputs
 * in an order that depends on the id. The ids cover confirming a download, sharing an app as text
 * through a chooser, opening a website or e-mail link, launching a pager auto-advance coroutine,
 * and applying a search query. The named constructor builds the search action (id 4) directly. The
 * general constructor relies on the caller to pass values whose types match the id, since each
 * branch casts them.
 */
package app.market.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.ui.screens.PagerAutoAdvance
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarketActionLambda : Function0<Unit> {
	constructor(target: Any?, arg1: Any?, arg2: Any?, functionId: Int) {
		this.target = target
		this.arg1 = arg1
		this.arg2 = arg2
		this.functionId = functionId
	}

	/**
	 * The parameter order differs from the slots: the view model goes to target and the query to
	 * arg1.
	 */
	constructor(query: String, viewModel: MarketplaceViewModel, queryState: MutableState<String>) {
		this.target = viewModel
		this.arg1 = query
		this.arg2 = queryState
		this.functionId = 4
	}

	// functionId: 0..4

	val target: Any?
	val arg1: Any?
	val arg2: Any?
	val functionId: Int

	@Suppress("UNCHECKED_CAST")
	override fun invoke() {
		when (functionId) {
			0 -> {
				val app = arg1 as App
				val vm = target as MarketplaceViewModel
				val confirm = arg2 as MutableState<App?>
				// Clears the pending confirmation first, so the prompt closes before the download
				// begins.
				confirm.value = null
				vm.download(app)
			}
			1 -> {
				val app = arg1 as App
				val context = arg2 as Context
				val share = Intent().apply {
					action = Intent.ACTION_SEND
					type = "text/plain"
					putExtra(Intent.EXTRA_TEXT, "Check out ${app.displayName} on Sample Store:\nhttps://store.example/apps/${app.id}")
				}
				// runCatching absorbs any failure to start the chooser, such as no activity able
				// to handle it.
				runCatching { context.startActivity(Intent.createChooser(share, "Share ${app.displayName}")) }
			}
			2 -> {
				val link = arg1 as Pair<String, String>
				val context = arg2 as Context
				runCatching {
					// A "Website" link opens in the browser, anything else is treated as an e-mail address
					val intent = if (link.first == "Website") {
						Intent(Intent.ACTION_VIEW, Uri.parse(link.second))
					} else {
						Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${link.second}"))
					}
					context.startActivity(intent)
				}
			}
			3 -> {
				val coroutineScope = target as CoroutineScope
				val pagerState = arg1 as PagerState
				val onLastPage = arg2 as () -> Unit
				// The auto-advance runs in a new coroutine on the given scope, so invoke returns
				// at once.
				coroutineScope.launch { PagerAutoAdvance(pagerState, onLastPage)() }
			}
			else -> {
				val query = arg1 as String
				val vm = target as MarketplaceViewModel
				val queryState = arg2 as MutableState<String>
				// The field state takes the query before the search starts, so both see the same
				// text.
				queryState.value = query
				vm.search(query)
			}
		}
	}
}
