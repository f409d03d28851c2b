/*
 * Draws the "Recommended for you" header with its subtitle, inset horizontally by the padding the
 * caller supplies and vertically by 8dp.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents.sectionHeader

internal class RecommendedSectionItem(private val horizontalPadding: Dp)
{
    /**
     * An extension on LazyItemScope, so callers invoke it with the item scope as receiver.
     */
    @Composable
    operator fun LazyItemScope.invoke()
    {
        sectionHeader(
            title = "Recommended for you",
            subtitle = "Most downloaded right now",
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 8.dp)
        )
    }
}
