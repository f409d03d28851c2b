/*
 * Draws one compact app-tile placeholder as a lazy row item, composed in that item's scope so the
 * skeleton becomes the item's content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.compactAppTileSkeleton

internal object CompactTileSkeletonItem {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) = with(scope) {
        // Draws a compact tile skeleton while content loads; the 10dp end padding spaces it from
        // the next item in a horizontal row.
        compactAppTileSkeleton(Modifier.padding(end = 10.dp))
    }
}
