/*
 * Holds one shared composable lambda that lazy lists can pass as an item's content to put a fixed
 * gap between entries.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SmallSpacerItem {
    /**
     * Fixed 8 dp vertical gap, usable directly as a lazy list item.
     */
    val instance: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
}
