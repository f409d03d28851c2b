/*
 * Draws an app's details card as a lazy list item, with the side inset chosen by the expanded flag
 * given at construction.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App

internal class DetailsCardItem(
    private val expanded: Boolean,
    private val app: App
) {
    /**
     * invoke is an extension on LazyItemScope, so it can only be called where that scope is the
     * receiver, such as inside item { }.
     */
    @Composable
    operator fun LazyItemScope.invoke(
    ) {
        // Inset matches DetailsHeaderItem: 24dp when expanded, else 16dp, keeping the card and
        // header edges aligned.
        DetailsCard(
            app,
            Modifier.padding(horizontal = if (expanded) 24.dp else 16.dp)
        )
    }
}
