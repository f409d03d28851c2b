/*
 * A no-argument callback that writes null into a captured MutableState, whatever the state's value
 * type.
 */
package app.market.navigation

import androidx.compose.runtime.MutableState

/** Clears the captured state to null: the Wi-Fi-only dialog's pending app, which closes it. */
class ClearStateAction(
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    /**
     * The star-projected state is cast so that null can be written; the state must accept null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
