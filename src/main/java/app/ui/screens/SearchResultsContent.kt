/*
 * Chooses the body of the search screen from observed state: a centred spinner while loading,
 * recent searches when results are null, the result list when results are non-empty, and an
 * empty-state message otherwise. The checks run in a fixed order, so loading takes priority over
 * any results. Because the State values are read during composition, the body recomposes when
 * loading or results change.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents
import app.ui.marketplace.marketListContent
import app.ui.marketplace.recentSearchesContent
import app.ui.theme.LoadingIndicatorColor
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * Holding State objects rather than plain values means each read inside invoke sees the latest
 * value.
 */
internal class SearchResultsContent(
    private val isLoading: State<Boolean>,
    private val results: State<List<App>?>,
    private val query: MutableState<String>,
    private val colors: MarketColors,
    private val viewModel: MarketplaceViewModel,
    private val onAppClick: (App) -> Unit,
    private val onUpdateClick: (App) -> Unit,
    private val history: State<List<String>>
) {
    @Composable
    operator fun BoxScope.invoke(
    ) {
        // Checked first, so any results that already exist stay hidden while loading is true.
        if (isLoading.value) {
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = LoadingIndicatorColor)
            }
        } else if (results.value == null) {
            // Null results fall back to the recent-searches list built from history.
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 8.dp),
                content = recentSearchesContent(
                    history,
                    colors,
                    viewModel,
                    query,
                )
            )
        } else if (!results.value.isNullOrEmpty()) {
            // Null was ruled out by the earlier branch, so this branch means a non-empty list; the
            // State itself, not its value, goes to marketListContent.
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(top = 8.dp, bottom = 32.dp),
                content = marketListContent(
                    colors,
                    results,
                    viewModel,
                    onAppClick,
                    onUpdateClick,
                )
            )
        } else {
            // Trimming keeps surrounding spaces out of the message; for example, a query of "
            // maps " is shown as “maps”.
            val currentQuery = query.value.trim()
            // Reached only when loading has finished and results is a non-null empty list.
            CommonComponents.emptyState(
                Icons.Filled.Search,
                "No apps found",
                "We couldn't find anything for “" + currentQuery + "”. Try a different search.",
                modifier = Modifier.padding(vertical = 40.dp)
            )
        }
    }
}
