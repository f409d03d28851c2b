package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import app.ui.responsive.flowGridColumns
import com.renroro.apps.data.model.App

internal class FeaturedRowItem(
    private val items: List<App>,
    private val index: Int,
    private val spacing: Float,
    private val content: (App) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(
    ) {
        // Passes items, index and spacing to flowGridColumns unchanged.
        flowGridColumns(
            items,
            index,
            spacing = spacing,
            content = composableLambda(
                currentComposer,
                21518492,
                true,
                CategoriesItemContent(content, 1)
            )
        )
    }
}
