/*
 * Lays out a category screen by padding a full-size box with the scaffold's inner padding and
 * centring content capped at 1100dp. All list data, loading and catalog state, and the click
 * callbacks are forwarded unchanged to CategoryBoxContent.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.responsive.CenteredMaxWidth
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class CategoryScreenContent(
    private val apps: List<App>,
    private val categoryName: String,
    private val loading: State<Boolean>,
    private val catalogState: State<List<App>>,
    private val wide: Boolean,
    private val viewModel: MarketplaceViewModel,
    private val onAppClick: (App) -> Unit,
    private val onPrimary: (App) -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(Modifier.fillMaxSize().padding(innerPadding)) {
            // CategoryBoxContent is built inside the content lambda on each run and invoked with
            // that lambda's receiver, so it draws within the width-capped area.
            CenteredMaxWidth(1100.dp, content = { CategoryBoxContent(
                apps,
                categoryName,
                loading,
                catalogState,
                wide,
                viewModel,
                onAppClick,
                onPrimary,
            )(this) })
        }
    }
}
