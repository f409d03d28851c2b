/*
 * Shows a "Downloading" section header inside a lazy list item. Its count comes from the download
 * entry list captured at construction.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

internal class DownloadingHeader(private val items: List<app.download.DownloadEntry>) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope) = with(scope) {
        // The count is items.size when invoke runs, so an empty list shows 0.
        CommonComponents.sectionHeader(
            title = "Downloading",
            count = items.size,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        )
    }
}
