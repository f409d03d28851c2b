/*
 * Adds the "Storage" section header as one lazy-list item, drawn by CommonComponents.sectionHeader
 * with 16.dp side padding and 4.dp vertical padding.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

object SettingsStorageItem {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        CommonComponents.sectionHeader("Storage", modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
    }
}
