/*
 * Passes the shell's PaddingValues unchanged to the wrapped content lambda; both branches do the
 * same, so the variant has no effect on the result.
 */
package app.market.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** Hands the shell's padding on to the screen content. */
class MainShellContent(
    private val variant: Int,
    private val content: @Composable (PaddingValues) -> Unit,
) {

    @Composable
    fun renderContent(values: PaddingValues) {
        when (variant) {
            0 -> {
                content(values)
            }
            else -> {
                content(values)
            }
        }
    }

}
