/*
 * Composes one app's permissions card as a detail-list item, with its side padding taken from the
 * wide-layout flag.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App

/**
 * Item in [AppDetailScreen]'s `LazyColumn` that renders the
 * permissions card.
 */
internal class PermissionsCardItem(
    private val app: App,
    private val wideLayout: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Only horizontal padding here: 24dp on wide layouts, 16dp otherwise, the same insets
            // the links card uses, so both cards line up.
            val outerPad = Modifier.padding(
                horizontal = if (wideLayout) 24.dp else 16.dp,
            )
            // No vertical padding is added here, unlike the links card's 8dp, so any gap above or
            // below has to come from neighbouring items.
            PermissionsCard(app, outerPad)
        }
    }
}
