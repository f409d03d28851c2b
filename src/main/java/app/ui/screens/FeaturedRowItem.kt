/*
 * Lays out a list of apps as a grid through flowGridColumns and draws each cell with
 * CategoriesItem, given the value 1, the click callback and that app.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.Dp
import app.ui.responsive.flowGridColumns
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category

internal class FeaturedRowItem(
    private val items: List<App>,
    private val maxColumns: Int,
    private val horizontalPadding: Dp,
    private val onAppClick: (App) -> Unit
) {
    /**
     * Must run inside a LazyItemScope, so it is invoked from a lazy list item block, and the
     * column count is capped by maxColumns.
     */
    @Composable
    operator fun LazyItemScope.invoke(
    ) {
        // Passes items, maxColumns and horizontalPadding to flowGridColumns unchanged.
        flowGridColumns(
            items,
            maxColumns,
            horizontalPadding,
            content = { app -> CategoriesItem(1, onAppClick as (Category) -> Unit, app) }
        )
    }
}
