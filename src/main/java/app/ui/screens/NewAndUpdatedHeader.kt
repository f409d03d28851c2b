/*
 * Draws the "New & Updated" section header and its subtitle, with a horizontal inset chosen by the
 * caller.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

/**
 * DetailsHeaderItem derives its inset from a flag, while this class takes the Dp directly, so a
 * caller can match any neighbouring content.
 */
internal class NewAndUpdatedHeader(
    private val horizontalPadding: Dp
) {
    /**
     * horizontalPadding supplies the horizontal inset here, and the vertical padding stays
     * fixed at 8dp.
     */
    @Composable
    operator fun LazyItemScope.invoke(
    ) {
        // The title and subtitle are fixed, so only the padding varies per instance.
        CommonComponents.sectionHeader(
            "New & Updated",
            subtitle = "Fresh releases and the latest versions",
            modifier = Modifier.padding(
                horizontal = horizontalPadding,
                vertical = 8.dp
            )
        )
    }
}
