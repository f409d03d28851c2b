/*
 * Shows an empty-state prompt with a search icon, a heading and example keywords as lazy list item
 * content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

/**
 * Declared as a value, not a function, since it captures no arguments, so one lambda instance is
 * shared by every use.
 */
internal val SearchFieldItem: @Composable LazyItemScope.() -> Unit = {
    CommonComponents.emptyState(
        icon = Icons.Filled.Search,
        title = "Find your next app",
        subtitle = "Search by name or keyword — e.g. “FPS”, “POS”, “BNDAR”.",
        modifier = Modifier.padding(vertical = 40.dp),
    )
}
