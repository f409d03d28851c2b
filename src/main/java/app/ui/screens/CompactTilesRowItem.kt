/*
 * Holds a list of apps, a tap handler and a side inset, so that a lazy list item can draw them as
 * one CompactTilesRow by invoking the object.
 */
package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import app.ui.common.AppClickHandler
import com.renroro.apps.data.model.App

/**
 * List item that renders the given apps as a single compact tile row; the scope and int arguments
 * are not used.
 */
internal class CompactTilesRowItem(
    private val items: List<App>,
    private val onAppClick: AppClickHandler,
    private val padding: Dp,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, composer: Composer? = currentComposer, intValue: Int = 0) {
        // Padding is horizontal only, so no vertical inset is added around the row.
        val paddingValues = PaddingValues(horizontal = padding)
        // Taps on tiles go to onAppClick unchanged. An empty items list is passed on as it is,
        // because no placeholder is chosen here.
        CompactTilesRow(items, onAppClick, paddingValues)
    }
}
