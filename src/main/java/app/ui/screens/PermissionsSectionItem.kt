/*
 * Draws the "Permissions" section header for a lazy list, inset 24dp horizontally on wide layouts
 * and 16dp otherwise, with 8dp vertically.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents.sectionHeader

internal class PermissionsSectionItem(private val wide: Boolean)
{
    @Composable
    operator fun invoke(scope: LazyItemScope)
    {
        sectionHeader(
            title = "Permissions",
            modifier = Modifier.padding(horizontal = if (wide) 24.dp else 16.dp, vertical = 8.dp)
        )
    }
}
