package app.ui.screens

// Action that does nothing
class UnitAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        /**
         * Shared instance, since the action holds no state.
         */
        val instance = UnitAction()
    }
}
