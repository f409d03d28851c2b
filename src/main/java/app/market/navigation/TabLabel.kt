/*
 * Shows a tab's label in a font sized by kind.
 */
package app.market.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** A tab's label: kind 0 for the bottom bar, any other kind for the rail. */
class TabLabel(
    private val item: NavTab,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // 11sp for kind 0; 10sp for every other kind.
        Text(item.label, fontSize = if (kind == 0) 11.sp else 10.sp)
    }
}
