package app.ui.screens

// Callback that does nothing.
object UnitNoOpCallback : () -> Unit {
    /**
     * The body is empty, so calling this only returns Unit and changes no state.
     */
    override fun invoke() {
    }
}
