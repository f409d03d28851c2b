/*
 * Draws a loading placeholder for a row of category chips as one lazy list item. The object is
 * built with the side padding and invoked from an item's content with that item's LazyItemScope,
 * so the same inset the loaded row uses can be passed in.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.categoryChipSkeleton

// Placeholder row of four category chip skeletons.

internal class CategoryChipSkeletonRow(
    private val padding: Dp
) {
    /**
     * Alignment.Top lines up the skeletons' top edges within the row.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Horizontal padding comes from the caller; vertical padding and gaps between chips are a
        // fixed 10dp.
        Row(
            modifier = Modifier.padding(horizontal = padding, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Always four skeletons, whatever the number of categories that later load.
            repeat(4) { categoryChipSkeleton() }
        }
    }
}
