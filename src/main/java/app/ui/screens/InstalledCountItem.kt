/*
 * Renders the header row for the installed-apps section of a lazy list, showing the label with the
 * number of apps and a horizontal inset that widens on larger layouts.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents.sectionHeader
import com.renroro.apps.data.model.App

internal class InstalledCountItem(
    private val apps: List<App>,
    private val largePadding: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // For example, largePadding true gives 24dp on each side and false gives 16dp, with 8dp
        // above and below either way.
        val padH = if (largePadding) 24.dp else 16.dp
        sectionHeader("Installed", apps.size, modifier = Modifier.padding(horizontal = padH, vertical = 8.dp))
    }
}
