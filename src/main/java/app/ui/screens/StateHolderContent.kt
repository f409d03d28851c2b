/*
 * Chooses between the content, a spinner and an error panel for the Home screen from three flags,
 * which are checked in a fixed priority order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.CommonComponents
import app.ui.theme.ColorTokens

/**
 * Loading / error / content holder of the Home screen. Once there is data the content shows, even
 * while a reload runs or after a failed one; with nothing to show, a spinner while loading, else the
 * error with a Retry button.
 */
@Composable
fun StateHolderContent(
    loading: Boolean,
    error: String?,
    hasData: Boolean,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    // hasData is tested before loading and error. When nothing is loading, error is null and
    // hasData is false, the else branch still calls content, so content must draw its own empty
    // state.
    when {
        hasData -> content()
        loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = ColorTokens.primary)
        }
        error != null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CommonComponents.emptyState(title = error, actionLabel = "Retry", onAction = onRetry)
        }
        else -> content()
    }
}
