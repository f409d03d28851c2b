/*
 * Fills a lazy row with placeholder tiles; as a stateless object it can be passed wherever
 * LazyListScope content is expected.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope

internal object CompactTileSkeletons : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Always emits six identical placeholder items, whatever data is loaded.
        listScope.items(6) { HomeListComposables.compactTileSkeleton(this, it) }
    }
}
