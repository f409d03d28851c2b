/*
 * A shared callback whose invocation does nothing, for slots that require an action.
 */
package app.ui.screens

// No-op callback.

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
