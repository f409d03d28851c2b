/*
 * Hosts the search results in a Box that fills the available space and is inset by the padding it
 * is handed. The content sits inside CenteredMaxWidth with a 900dp width. Every state, callback
 * and the view model are held from construction and passed unchanged to SearchResultsContent.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.responsive.CenteredMaxWidth
import app.ui.theme.MarketColors
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class SearchScreenContent(
    private val query: MutableState<String>,
    private val results: State<List<com.renroro.apps.data.model.App>?>,
    private val history: State<List<String>>,
    private val colors: MarketColors,
    private val viewModel: MarketplaceViewModel,
    private val onAppClick: (com.renroro.apps.data.model.App) -> Unit,
    private val onUpdateClick: (com.renroro.apps.data.model.App) -> Unit,
    private val isLoading: State<Boolean>,
) {
    @Composable
    operator fun invoke(innerPadding: androidx.compose.foundation.layout.PaddingValues) {
        // fillMaxSize comes before padding, so the Box takes all the space first and then insets
        // its content by innerPadding.
        androidx.compose.foundation.layout.Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            CenteredMaxWidth(widthDp = 900.dp) {
                // Each time this block recomposes, a new SearchResultsContent is built and invoked
                // at once through run. Only query is passed as MutableState, so it is the only
                // value the callee can write back.
                SearchResultsContent(
                    query = query,
                    results = results,
                    history = history,
                    colors = colors,
                    viewModel = viewModel,
                    onAppClick = onAppClick,
                    onUpdateClick = onUpdateClick,
                    isLoading = isLoading,
                ).run { invoke() }
            }
        }
    }
}
