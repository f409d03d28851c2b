package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Re-invokes the logo composable with its captured arguments
 */
class ToggleComposable(
    val modifier: Modifier,
    val enabled: Boolean?,
    val checked: Boolean,
    val spacerHeight: Dp,
    val changedFlags: Int,
    val defaultFlags: Int
) {
    @Composable
    operator fun invoke() {
        CommonComponents.logo(
            modifier = modifier,
            onDark = enabled,
            showName = checked,
            gap = spacerHeight,
        )
    }
}
