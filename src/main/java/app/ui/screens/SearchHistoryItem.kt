/*
 * Renders one row of a search-history list, with a history icon followed by the term at the given
 * index of the history state. Because the state's value is read during composition, the row
 * recomposes when that list changes. Tapping the row invokes a MarketActionLambda built from the
 * term, the view model and the mutable query state, so the tap handler has access to both the view
 * model and the shared query text.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.market.navigation.MarketActionLambda
import app.ui.theme.MarketColors
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class SearchHistoryItem(
    private val query: MutableState<String>,
    private val historyState: State<*>,
    private val palette: MarketColors,
    private val viewModel: MarketplaceViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be a valid index into the current history list, or this throws
        // IndexOutOfBoundsException. The cast to List<String> is unchecked.
        val term = (historyState.value as List<String>)[index]
        // The whole full-width row is the click target, and because the padding comes after
        // clickable, the 16dp and 12dp margins count as part of the touchable area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = MarketActionLambda(term, viewModel, query))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Filled.History, null, Modifier.size(18.dp), tint = palette.iconTint)
            Spacer(Modifier.width(12.dp))
            Text(term, color = palette.textPrimary, fontSize = 14.sp)
        }
    }
}
