/*
 * Draws a horizontal lazy row of compact tile placeholders as one item of an outer lazy list.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Only horizontal content padding is set, so the row's items scroll within that side inset.
 */
class CompactTileSkeletonRow(val padding: Dp) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // CompactTileSkeletons is an object of type (LazyListScope) -> Unit, so it serves directly
        // as the row's content.
        androidx.compose.foundation.lazy.LazyRow(contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = padding), content = CompactTileSkeletons);
    }
}
