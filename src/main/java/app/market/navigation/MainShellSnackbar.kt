package app.market.navigation

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Snackbar host used by the shell for transient messages.
 */
internal class MainShellSnackbar constructor(
    private val snackbarHostState: SnackbarHostState
) {

    /**
     * This must be composed for messages queued on snackbarHostState to become visible.
     */
    @Composable
    operator fun invoke() {
        SnackbarHost(hostState = snackbarHostState)
    }
}
