/*
 * A no-argument callback that resets a nullable visibility state: kinds 0 and 1 set it to null,
 * and any other kind sets it to false.
 */
package app.market.navigation

import androidx.compose.runtime.MutableState

class StateResetAction(
    private val visible: MutableState<Boolean?>,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        when(kind) {
            0 -> visible.value = null
            1 -> visible.value = null
            2 -> visible.value = false
            else -> visible.value = false
        }
    }
}
