/*
 * A no-argument callback that dispatches on kind to the marketplace view model: 0 marks onboarding
 * done, 1 through 4 refresh, and any other value clears recent searches.
 */
package app.market.navigation

import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

class ViewModelAction(
    private val viewModel: MarketplaceViewModel,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        when(kind) {
            0 -> viewModel.setOnboardingDone()
            1 -> viewModel.refresh()
            2 -> viewModel.refresh()
            3 -> viewModel.refresh()
            4 -> viewModel.refresh()
            else -> viewModel.clearRecentSearches()
        }
    }
}
