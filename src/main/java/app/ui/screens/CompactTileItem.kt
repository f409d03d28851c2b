/*
 * Draws one item of a lazy list of compact app tiles: for an index, it puts the app at that
 * position in a box 150 dp wide with 10 dp of end spacing. It passes the tile a click action built
 * from the list, the index and the handler.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.renroro.apps.data.model.App

import app.ui.components.CompactAppTile
import app.ui.common.AppClickHandler

internal class CompactTileItem(
    private val apps: List<App>,
    private val onAppClick: AppClickHandler,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        Box(
            modifier = androidx.compose.ui.Modifier.Companion
                .width(150.dp)
                .padding(end = 10.dp),
        ) {
            // apps.get throws for an index outside the list, so the lazy list's item count must
            // not exceed apps.size.
            CompactAppTile(
                apps.get(index),
                ListItemClickAction(apps, index, false, onAppClick as (Any?) -> Unit),
            )
        }
    }
}
