/*
 * Renders a "Ready to install" section header that counts the given download entries, with the
 * same 16dp and 6dp padding as the paused header.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

/** [sectionHeader] label shown above the installable rows. */
internal class ReadyToInstallItem(
    private val apps: List<app.download.DownloadEntry>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The entries themselves are not drawn here; an empty list still passes count 0.
            CommonComponents.sectionHeader(
                title = "Ready to install",
                count = apps.size,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            )
        }
    }
}
