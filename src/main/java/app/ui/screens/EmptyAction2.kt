package app.ui.screens

/**
 * No-op callback for slots that require a handler but need no action.
 */
object EmptyAction2 : () -> Unit {
    override fun invoke() {
    }
}
