/*
 * Serves as a no-argument click handler that runs one of three view-model actions, chosen by kind,
 * and sets a matching value in the shared flag state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

class MarketplaceActionLambda(
    private val viewModel: MarketplaceViewModel,
    private val flagState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The cast lets different branches store a String or a Boolean in the same state.
        @Suppress("UNCHECKED_CAST") val flagState = flagState as MutableState<Any?>
        when (kind) {
            0 -> {
                flagState.value = ""
                viewModel.clearSearch()
            }
            1 -> {
                viewModel.clearDownloadedApks()
                flagState.value = false
            }
            else -> {
                flagState.value = true
                viewModel.checkSelfUpdate()
            }
        }
    }
}
