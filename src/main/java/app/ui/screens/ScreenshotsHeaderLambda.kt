/*
 * Adds a "Screenshots" section header in a lazy list, with 8dp vertical padding and horizontal
 * padding of 24dp when expanded is true and 16dp otherwise.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ScreenshotsHeaderLambda(val expanded: Boolean) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        app.ui.components.CommonComponents.sectionHeader("Screenshots", modifier = Modifier.padding(horizontal = (if (expanded) 24 else 16).dp, vertical = 8.dp));
    }
}
