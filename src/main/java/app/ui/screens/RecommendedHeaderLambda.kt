/*
 * Adds a "Recommended for you" section header as a lazy list item. Its horizontal padding comes
 * from the constructor and its vertical padding is fixed at 8dp.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class RecommendedHeaderLambda(final val padding: androidx.compose.ui.unit.Dp) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        app.ui.components.CommonComponents.sectionHeader("Recommended for you", modifier = Modifier.padding(horizontal = padding, vertical = 8.dp));
    }
}
