/*
 * Renders a "Paused" section header whose count is the size of the given download list, padded
 * 16dp sideways and 6dp vertically.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

/** [sectionHeader] label shown above the paused-downloads block. */
internal class PausedDownloadsItem(
    private val downloads: List<app.download.DownloadEntry>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Only the list's size is read; an empty list passes a count of 0, and this item does
            // not hide itself.
            CommonComponents.sectionHeader(
                title = "Paused",
                count = downloads.size,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            )
        }
    }
}
