package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.MarketColors

/**
 * Search-result count line shown as an item in the search screen's result list.
 */
@Composable
fun LazyItemScope.SearchResultCountItem(colors: MarketColors, results: State<List<Any?>?>) {
    // results.value must be non-null whenever this item is shown. Only a count of exactly 1
    // drops the "s", so 0 reads "0 results".
    Text(text = "${results.value!!.size} result${if (results.value!!.size == 1) "" else "s"}",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp), color = colors.muted,
        style = MaterialTheme.typography.bodyMedium)
}
