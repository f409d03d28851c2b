/*
 * Helpers that fit layouts to width. CenteredMaxWidth caps and centres content, and
 * flowGridColumns splits the measured width into equal columns. marketColumns and isWideScreen
 * compare the configuration's screenWidthDp with 600, 840 and 1200 dp. Both use 600 dp as the
 * first step, so anything switched on isWideScreen changes together with the first step in the
 * column count.
 */
package app.ui.responsive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * widthDp defaults to 1000dp; content runs in the inner box's scope, so its alignment modifiers
 * refer to the capped area.
 */
@Composable
fun CenteredMaxWidth(
    widthDp: Dp = 1000.dp,
    content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit
) {
    // The outer box fills the parent so that TopCenter can centre the capped box horizontally and
    // pin it to the top.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // widthIn caps the width before fillMaxWidth, so narrow screens fill completely and wider
        // ones stop at widthDp, centered.
        Box(Modifier.widthIn(max = widthDp).fillMaxWidth()) {
            content()
        }
    }
}

/**
 * FlowRow carries the ExperimentalLayoutApi marker, so this opt-in is required to call it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> flowGridColumns(
    items: List<T>,
    maxColumns: Int,
    horizontalPadding: Dp = 16.dp,
    spacing: Dp = 12.dp,
    content: @Composable (T) -> Unit
) {
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // Each item gets an equal share of the padded width minus the gaps between columns.
        val cols = maxColumns.coerceAtLeast(1)
        val totalSpacing = spacing * (cols - 1)
        // maxWidth is the width that BoxWithConstraints measured, so the columns follow the
        // parent, not the screen.
        val available = maxWidth - horizontalPadding * 2
        // With a 400dp width and 3 columns, each item is (400 - 32 - 24) / 3 ≈ 114.7dp.
        val itemWidth = (available - totalSpacing) / cols
        // maxItemsInEachRow is unbounded; the fixed item width limits each row to cols items,
        // because cols widths plus their gaps fill the padded width exactly.
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing),
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            items.forEach { item ->
                Box(Modifier.width(itemWidth)) { content(item) }
            }
        }
    }
    // This Spacer is emitted next to the BoxWithConstraints into the caller's layout, so in a
    // Column it adds 8dp below the grid.
    Spacer(Modifier.height(8.dp))
}


@Composable
fun marketColumns(base: Int, w600: Int, w840: Int, w1200: Int): Int {
    // screenWidthDp is the whole screen's configured width, not this composable's constraints, so
    // a narrow pane on a wide screen still gets the wide count.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Thresholds are checked from widest down, so 900dp returns w840.
    return when {
        screenWidth >= 1200 -> w1200
        screenWidth >= 840  -> w840
        // Below 600dp, including a reported width of 0, the base count is returned.
        screenWidth >= 600  -> w600
        else       -> base
    }
}

/** True from 600 dp of screen width up, where marketColumns leaves its base count. */
@Composable
fun isWideScreen(): Boolean = LocalConfiguration.current.screenWidthDp >= 600
