/*
 * Builds the search screen's lazy content from the search history. Every history row shares the
 * same query state, history, palette and view model.
 */
package app.ui.marketplace

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.screens.SearchFieldItem
import app.ui.screens.RecentSearchesHeader
import app.ui.screens.SearchHistoryItem
import app.ui.theme.MarketColors
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

// Header plus one row per history entry, or a single placeholder row when the history is empty.
fun recentSearchesContent(
    history: State<List<String>>,
    colors: MarketColors,
    viewModel: MarketplaceViewModel,
    query: MutableState<String>,
): LazyListScope.() -> Unit = {
    if (history.value.isNotEmpty()) {
        // history.value is read each time the caller applies this content, so the branch is chosen
        // again whenever the content is rebuilt.
        item { RecentSearchesHeader(colors, viewModel)(this) }
        // The row count is read from the history when the content is built; each row receives only
        // its index.
        items(history.value.size) { index -> SearchHistoryItem(query, history, colors, viewModel)(this, index) }
    } else {
        // SearchFieldItem is handed over as the item's content itself rather than called, so it
        // must already be a lazy item content function.
        item(content = SearchFieldItem)
    }
}
