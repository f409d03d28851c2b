/*
 * Suspends to show a snackbar telling the user the downloaded file is missing and must be
 * downloaded again.
 */
package app.market.navigation

import androidx.compose.material3.SnackbarHostState

internal class ShowMissingFileSnackbar constructor(
    private val snackbarHostState: SnackbarHostState
) {

    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("The downloaded file is missing — download it again.")
    }
}
