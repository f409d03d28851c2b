/*
 * Draws the Highlights section header as a lazy list item, with padding chosen by isLarge.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

class HighlightsItemLambda(
    private val isLarge: Boolean
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // isLarge widens the horizontal padding from 16 to 24 dp, and the vertical padding stays 8
        // dp either way.
        CommonComponents.sectionHeader("Highlights", modifier = androidx.compose.ui.Modifier.padding(horizontal = if (isLarge) 24.dp else 16.dp, vertical = 8.dp))
    }
}
