package app.market.navigation

import androidx.compose.material3.SnackbarHostState
import com.renroro.apps.data.model.App

/**
 * Shows a Snackbar message saying that the given app is not installed.
 * 
 * @param snackbarState The Snackbar host state that will display the message
 * @param app The app that is not installed
 */
internal class NotInstalledSnackbar(
    private val snackbarState: SnackbarHostState,
    private val app: App) {
    
    /**
     * showSnackbar suspends until the message is dismissed, so call this from a coroutine that can
     * wait.
     */
    suspend operator fun invoke() {
        snackbarState.showSnackbar("${app.displayName} is not installed")
    }
}
