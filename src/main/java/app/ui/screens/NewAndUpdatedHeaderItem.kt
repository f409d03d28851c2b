/*
 * Draws the fixed "New & Updated" section header in a lazy list, using the caller's horizontal
 * inset and 8dp of vertical padding.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents.sectionHeader

@Composable
fun LazyItemScope.NewAndUpdatedHeader(padding: Dp) {
    sectionHeader(
        title = "New & Updated",
        modifier = Modifier.padding(horizontal = padding, vertical = 8.dp),
    )
}
