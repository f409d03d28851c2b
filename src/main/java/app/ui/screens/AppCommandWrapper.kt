/*
 * Wraps a view-model command for one app as a no-argument function: kind 1 pauses the app by id,
 * and any other kind cancels it.
 */
package app.ui.screens

import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

class AppCommandWrapper(
    private val viewModel: MarketplaceViewModel,
    private val app: App,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> viewModel.pause(app.id)
            else -> viewModel.cancel(app.id)
        }
    }

}
