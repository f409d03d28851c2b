package app.ui.screens

// Callback that does nothing.
object UnitNoOpAction : () -> Unit {
    /**
     * Because this is an object, every reference is the same instance and compares equal.
     */
    override fun invoke() {
    }
}
