/*
 * Draws the Library's empty-state message in a lazy list item, with a cloud icon and 60dp of
 * vertical padding.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

/** "Nothing here yet" empty-state of the Library list. */
internal class LibraryEmptyItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Icon, title and subtitle are passed by position, so their order must match
            // emptyState's parameters; no action label or callback is passed.
            CommonComponents.emptyState(
                Icons.Filled.CloudDone,
                "Nothing here yet",
                "Apps you install from Sample Store show up in your Library.",
                modifier = Modifier.padding(vertical = 60.dp),
            )
        }
    }

    companion object {
        /**
         * The class holds no fields, so every caller can share this one instance.
         */
        val instance = LibraryEmptyItem()
    }
}
