/*
 * Lays out a whole shelf of apps as one lazy item. Each app is rendered through
 * AppDetailActionsLambda inside a flow grid, whose column limit comes from the window width
 * breakpoints.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.responsive.flowGridColumns
import app.ui.responsive.marketColumns
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * One list item holding every app of [apps] as a card grid; [kind] is the card variant of
 * AppDetailActionsLambda (1: the Library's cards), whose tap opens the app and whose button runs
 * [onUpdate].
 */
internal class ShelfRowItemLambda(
    private val apps: List<App>,
    private val wide: Boolean,
    private val viewModel: MarketplaceViewModel,
    private val onOpenDetails: (App) -> Unit,
    private val onUpdate: (App) -> Unit,
    private val kind: Int,
) {
    /**
     * All cards sit in one item, so they are composed together rather than lazily one by one.
     * renderItem is a plain method, so callers invoke it by name.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // One card a row on phones, up to three on wide screens; the inset matches the headers.
        flowGridColumns(
            items = apps,
            maxColumns = marketColumns(base = 1, w600 = 2, w840 = 3, w1200 = 3),
            horizontalPadding = if (wide) 24.dp else 16.dp,
        ) { app -> AppDetailActionsLambda(viewModel, onOpenDetails, onUpdate, kind)(app) }
    }
}
