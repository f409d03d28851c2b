/*
 * Supplies a lazy-list item that adds a fixed 16dp vertical gap between neighbouring items.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object HomeSpacerItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only a height is set, so the gap does not change with screen width.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
