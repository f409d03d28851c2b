package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Re-invokes one of the skeleton composables with its captured modifier, chosen by [type]
 */
class ComposableCall(
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
    val type: Int
) {
    @Composable
    operator fun invoke(composer: Composer = currentComposer, changed: Int = 0) {
        // Types 0 to 2 select a skeleton; any other value, not only 3, falls through to
        // compactAppTileSkeleton.
        when (type) {
            0 -> appRowSkeleton(modifier = modifier)
            1 -> bannerSkeleton(modifier = modifier)
            2 -> categoryChipSkeleton(modifier = modifier)
            else -> compactAppTileSkeleton(modifier = modifier)
        }
    }
}
