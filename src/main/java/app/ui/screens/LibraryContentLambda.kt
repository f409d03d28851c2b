/*
 * Renders the library screen's content as a callable that takes padding values. It fills the
 * available space, insets by that padding, and wraps the content in CenteredMaxWidth at 1000 dp.
 * Inside, it builds a LibraryScreenBody from the held lists, flag, view model and callbacks, then
 * invokes it. All inputs are fixed at construction.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.responsive.CenteredMaxWidth
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class LibraryContentLambda(
    private val installed: List<App>,
    private val available: List<App>,
    private val wide: Boolean,
    private val viewModel: MarketplaceViewModel,
    private val onOpenDetails: (App) -> Unit,
    private val onUpdate: (App) -> Unit
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding comes after fillMaxSize, so the box takes the full space while its content stays
        // clear of the given insets.
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            CenteredMaxWidth(widthDp = 1000.dp) {
                // A new body object is built on each composition and invoked at once inside the
                // width-limited container.
                LibraryScreenBody(
                    installed = installed,
                    available = available,
                    wide = wide,
                    viewModel = viewModel,
                    onOpenDetails = onOpenDetails,
                    onUpdate = onUpdate
                ).run { invoke() }
            }
        }
    }
}
