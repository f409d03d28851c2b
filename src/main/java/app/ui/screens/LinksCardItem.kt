/*
 * Composes one app's links card as a detail-list item. Its outer padding is built from the
 * wide-layout flag and passed to the card as its modifier.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App

/** Item in [AppDetailScreen]'s `LazyColumn` that renders the links card. */
internal class LinksCardItem(
    private val app: App,
    private val wideLayout: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Uses the same horizontal insets as the permissions card (24dp wide, 16dp narrow) and
            // adds 8dp above and below this card only.
            val outerPad = Modifier.padding(
                horizontal = if (wideLayout) 24.dp else 16.dp,
                vertical = 8.dp,
            )
            // The padding reaches LinksCard only as a modifier, and the scope opened above is not
            // read.
            LinksCard(app, outerPad)
        }
    }
}
