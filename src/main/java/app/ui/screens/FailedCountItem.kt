/*
 * Renders a lazy list section header labelled Failed, with the number of failed apps beside it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

/**
 * Only the size is read, so any element type works; an empty list passes 0.
 */
internal fun FailedCountItem(
    failedApps: List<*>,
): @Composable LazyItemScope.() -> Unit = {
    CommonComponents.sectionHeader(
        "Failed",
        failedApps.size,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
    )
}
