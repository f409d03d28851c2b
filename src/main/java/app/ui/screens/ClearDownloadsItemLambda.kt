/*
 * Renders the "Clear downloaded APKs" action row. The subtitle is built from the download count.
 * The click handler is a SetFlagTrueLambda built from confirmState and count, and ActionRow
 * receives it as a method reference.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.theme.ColorTokens

class ClearDownloadsItemLambda(
    private val confirmState: MutableState<Boolean>,
    private val count: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // With count 1 this reads "1 app ready — frees storage" and with 3 it reads "3 apps ready
        // — frees storage"; a count of zero or below gives the empty message instead.
        val subtitle = if (count > 0) {
            "$count app${if (count == 1) "" else "s"} ready — frees storage"
        } else {
            "No downloaded APKs to clear"
        }
        // The click handler is only recreated when the count changes.
        val onClick = remember(count) { SetFlagTrueLambda(confirmState, count) }
        ActionRow(
            title = "Clear downloaded APKs",
            subtitle = subtitle,
            icon = Icons.Filled.DeleteSweep,
            iconTint = ColorTokens.error,
            onClick = onClick::invoke,
        )
    }
}
