/*
 * Builds the lazy list content for one category's apps and returns it as a LazyListScope lambda,
 * so the caller applies it inside its own list. Every row draws its card through
 * AppDetailActionsLambda with the shared view model and both callbacks.
 */
package app.ui.marketplace

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.AppDetailActionsLambda
import app.ui.screens.CategoryCountItem
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * One category's apps: the app count, then one card a row (tap opens the app, the button runs its
 * primary action, the icon cancels its download). [wide] widens the side gutter.
 */
fun CategoryListContent(
    apps: List<App>,
    wide: Boolean,
    viewModel: MarketplaceViewModel,
    onAppClick: (App) -> Unit,
    onPrimary: (App) -> Unit,
): LazyListScope.() -> Unit = {
    item { CategoryCountItem(apps, wide)(this) }
    items(apps.size) { index ->
        Box(Modifier.padding(horizontal = if (wide) 24.dp else 16.dp, vertical = 6.dp)) {
            // Each card has 6dp above and below it, so neighbouring cards sit 12dp apart;
            // apps[index] stays in range because the item count comes from apps.size.
            AppDetailActionsLambda(viewModel, onAppClick, onPrimary, 0).invoke(apps[index])
        }
    }
}
