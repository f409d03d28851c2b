/*
 * Keeps a logo's layout arguments so the logo can be drawn later by calling the object as a
 * composable.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Re-invokes the logo composable with its captured arguments
 */
class LogoComposable(
    val modifier: Modifier,
    val onDark: Boolean?,
    val showName: Boolean,
    val gap: Float,
    val changedFlags: Int,
    val defaultFlags: Int
) {
    @Composable
    operator fun invoke(composer: Composer = currentComposer, changed: Int = 0) {
        // The stored Float gap becomes dp only here, so a gap of 8f draws as 8.dp; onDark is
        // passed on as it is, null included.
        CommonComponents.logo(
            modifier = modifier,
            onDark = onDark,
            showName = showName,
            gap = gap.dp,
        )
    }
}
