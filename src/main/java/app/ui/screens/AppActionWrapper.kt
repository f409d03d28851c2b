package app.ui.screens

import com.renroro.apps.data.model.App

/**
 * A callable object that hands its fixed app to the callback each time it runs.
 */
class AppActionWrapper(
    private val callback: (App) -> Unit,
    private val app: App,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Every kind hands the app to the callback.
        callback(app)
    }

}
