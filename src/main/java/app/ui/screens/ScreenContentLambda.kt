package app.ui.screens

import androidx.compose.runtime.Composable
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

class ScreenContentLambda(private val vm: MarketplaceViewModel, private val onSetupGate: () -> Unit, private val changed: Int, private val regRef: Int, private val threshold: Int) {
    @Composable
    operator fun invoke() {
        // Any nonzero threshold shows Downloads; only zero shows Settings.
        if (threshold != 0) DownloadsScreen(vm, { onSetupGate() }) else SettingsScreen(vm, onSetupGate)
    }
}
