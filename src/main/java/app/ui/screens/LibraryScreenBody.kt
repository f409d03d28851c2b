package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/** Full-height `LazyColumn` holding the Library list. */
internal class LibraryScreenBody(
    private val installed: List<App>,
    private val available: List<App>,
    private val wide: Boolean,
    private val viewModel: MarketplaceViewModel,
    private val onOpenDetails: (App) -> Unit,
    private val onUpdate: (App) -> Unit,
) {
    /**
     * Declared as a BoxScope extension, so it can only be invoked inside a Box, whose full size
     * the list then fills.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // Padding is uneven (12dp top, 44dp bottom), so the last row can scroll clear of the
        // bottom edge; the rows themselves come from AppListBuilder.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 12.dp, bottom = 44.dp),
            content = AppListBuilder(
                installed = installed,
                available = available,
                wide = wide,
                viewModel = viewModel,
                onOpenDetails = onOpenDetails,
                onUpdate = onUpdate,
            ),
        )
    }
}
