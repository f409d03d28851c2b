package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Re-invokes the logo composable with its captured arguments
 */
class ToggleComposable(
    val modifier: Modifier,
    val enabled: Boolean?,
    val checked: Boolean,
    val spacerHeight: Float,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the stored changedFlags, not the incoming changed; OR-ing in bit 0 makes logo treat
        // this call as forced.
        CommonComponents.logo(
            modifier = modifier,
            enabled = enabled,
            checked = checked,
            spacerHeight = spacerHeight,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
