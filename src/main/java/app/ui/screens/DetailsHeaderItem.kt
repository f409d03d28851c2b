package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

/**
 * Inset is 24dp when expanded, else 16dp, the same values DetailsCardItem uses, so header and
 * card align.
 */
internal class DetailsHeaderItem(
    private val expanded: Boolean
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        CommonComponents.sectionHeader(
            "Details",
            modifier = Modifier.padding(
                horizontal = if (expanded) 24.dp else 16.dp,
                vertical = 8.dp
            )
        )
    }
}
