package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/** Full-height `LazyColumn` holding the Library list. */
private class LibraryScreenBody(
    private val installed: List<InstalledApp>,
    private val pending: List<PendingInstall>,
    private val showEmpty: Boolean,
    private val viewModel: MarketplaceViewModel,
    private val onRemove: (String) -> Unit,
    private val onOpen: (launchIntent: android.content.Intent) -> Unit,
) {
    /**
     * Declared as a BoxScope extension, so it can only be invoked inside a Box, whose full size
     * the list then fills.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // Padding is uneven (12dp top, 44dp bottom), so the last row can scroll clear of the
        // bottom edge; the rows themselves come from appListBuilder.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 12.dp, bottom = 44.dp),
            content = appListBuilder(
                installed = installed,
                pending = pending,
                showEmpty = showEmpty,
                viewModel = viewModel,
                onRemove = onRemove,
                onOpen = onOpen,
            ),
        )
    }
}
