/*
 * Chooses which screen to compose from a stored kind, and passes the same view model and back
 * action to whichever screen is shown.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

class ScreenContentLambda(private val vm: MarketplaceViewModel, private val onBack: () -> Unit, private val changedFlags: Int, private val defaultFlags: Int, private val kind: Int) {
    @Composable
    operator fun invoke() {
        // Any nonzero kind shows Downloads; only zero shows Settings.
        if (kind != 0) DownloadsScreen(vm, { onBack() }) else SettingsScreen(vm, onBack)
    }
}
