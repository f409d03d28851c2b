/*
 * Maps a switch's new value to a view model setter chosen by index: 0 sets the update check, 1
 * sets notifications, and any other index sets Wi-Fi only.
 */
package app.ui.screens

import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

class MarketplaceToggleHandler(val viewModel: MarketplaceViewModel, val index: Int) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        when (index) {
            0 -> viewModel.setAutoUpdateCheck(on);
            1 -> viewModel.setUpdateNotifications(on);
            else -> viewModel.setWifiOnly(on);
        }
    }
}
