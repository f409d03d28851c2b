/*
 * Serves as the no-argument click callback for updating "renroro-apps" itself. A ready update is
 * installed by split install when the view model reports one, otherwise through an install intent.
 */
package app.ui.screens

import android.content.Context

import com.renroro.apps.data.model.UpdateCheckResponse
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class UpdateInstallAction(
    private val isReady: Boolean,
    private val viewModel: MarketplaceViewModel,
    private val updateResponse: UpdateCheckResponse,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        // With isReady it installs "renroro-apps"; otherwise it downloads the update and
        // checks again.
        if (isReady) {
            if (viewModel.isSplitInstall("renroro-apps")) {
                val splitHandled = viewModel.installSplit("renroro-apps")
                // An unhandled split install falls back to downloading the full package built from
                // the update response.
                if (!splitHandled) {
                    viewModel.downloadFull(toApp(updateResponse))
                    return
                }
                return
            }

            val intent = viewModel.installIntent("renroro-apps")
            if (intent != null) {
                // runCatching keeps any exception from startActivity inside this callback.
                runCatching { context.startActivity(intent) }
            }
            return
        }

        viewModel.download(toApp(updateResponse))
        viewModel.checkSelfUpdate()
    }
}
