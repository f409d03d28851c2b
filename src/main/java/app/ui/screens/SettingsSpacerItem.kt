/*
 * Inserts a fixed 8.dp vertical gap as one lazy-list item; being an object, it takes no arguments
 * beyond the item scope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SettingsSpacerItem {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
