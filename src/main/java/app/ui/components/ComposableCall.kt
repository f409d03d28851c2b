package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Re-invokes one of the skeleton composables with its captured modifier, chosen by [type]
 */
class ComposableCall(
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
    val type: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Types 0 to 2 select a skeleton; any other value, not only 3, falls through to
        // compactAppTileSkeleton. Bit 0 is always OR-ed into the stored flags.
        when (type) {
            0 -> appRowSkeleton(modifier = modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            1 -> bannerSkeleton(modifier = modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            2 -> categoryChipSkeleton(modifier = modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            else -> compactAppTileSkeleton(modifier = modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
        }
    }
}
