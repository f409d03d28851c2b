/*
 * A shared () -> Unit object whose invoke does nothing.
 */
package app.ui.screens

/**
 * No-op callback for slots that require a handler but need no action.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
