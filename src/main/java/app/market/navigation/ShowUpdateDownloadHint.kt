/*
 * Suspends to show a snackbar saying the update could not be installed and the full version is
 * downloading.
 */
package app.market.navigation

import androidx.compose.material3.SnackbarHostState

internal class ShowUpdateDownloadHint constructor(
    private val snackbarHostState: SnackbarHostState
) {

    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("Couldn't install the update — downloading the full version")
    }
}
