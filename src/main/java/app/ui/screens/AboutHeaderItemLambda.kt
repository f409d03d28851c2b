package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

class AboutHeaderItemLambda(
    private val wide: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The wide layout gets the wider inset, 24dp against 16dp. The vertical padding stays
        // 8dp in both.
        CommonComponents.sectionHeader(
            title = "About this app",
            modifier = Modifier.padding(
                horizontal = if (wide) 24.dp else 16.dp,
                vertical = 8.dp,
            ),
        )
    }
}
