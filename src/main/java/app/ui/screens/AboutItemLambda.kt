package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

/**
 * Draws a fixed About section header; the LazyItemScope argument is accepted but never read.
 */
object AboutItemLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Padding is fixed at 16 dp horizontal and 4 dp vertical, with no size variant.
        CommonComponents.sectionHeader("About", modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
    }
}
