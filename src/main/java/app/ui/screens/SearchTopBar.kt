/*
 * Builds the search screen's Material 3 top app bar from values the caller owns: colours, back
 * callback, focus requester, keyboard controller, query state and view model. The bar keeps no
 * state of its own, and each composition rebuilds it from those fields. The title slot takes a
 * shared lambda instance instead of a new one.
 */
package app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.theme.MarketColors
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * Search top bar with a back button that calls navigateBack and a search field in the actions
 * slot.
 */
internal class SearchTopBar(
    private val colors: MarketColors,
    private val navigateBack: () -> Unit,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val queryState: MutableState<String>,
    private val viewModel: MarketplaceViewModel
) {
    /**
     * The opt-in is needed because TopAppBar is marked experimental in Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The search field gets the focus requester, keyboard controller and query state from the
        // constructor, so its focus and query stay with the caller.
        TopAppBar(
            title = SingletonLambdas.emptySearchLambda,
            navigationIcon = {
                ScreenTopBarContent(
                    id = 4,
                    onClick = navigateBack,
                    theme = colors
                )
            },
            actions = {
                SearchTopBarContent(
                    focusRequester = focusRequester,
                    theme = colors,
                    keyboard = keyboardController,
                    searchQuery = queryState,
                    viewModel = viewModel
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.containerColor)
        )
    }
}
