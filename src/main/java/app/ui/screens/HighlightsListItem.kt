/*
 * Renders one app's highlights as a lazy list item, with the side inset chosen by the wide-layout
 * flag; the item scope is not read.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App

class HighlightsListItem(
    private val isWide: Boolean,
    private val app: App
) {
    /**
     * Declared without operator, so callers must call invoke by name.
     */
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Horizontal inset is 24dp on wide layouts and 16dp otherwise, with no vertical padding.
        HighlightsList(
            app = app,
            modifier = Modifier.padding(horizontal = if (isWide) 24.dp else 16.dp, vertical = 0.dp)
        )
    }
}
