/*
 * Shows the filled button for an app update, choosing its label from readiness and the download's
 * state and handing clicks to an UpdateInstallAction built from the same values.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.download.DownloadEntry
import app.download.DownloadStatus
import app.ui.theme.ColorTokens
import com.renroro.apps.data.model.UpdateCheckResponse
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class UpdateButtonContent(
    private val updateDownload: DownloadEntry?,
    private val isReady: Boolean,
    private val viewModel: MarketplaceViewModel,
    private val response: UpdateCheckResponse,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // A null updateDownload gives a null state, which is not FAILED, so with no download entry
        // the label falls through to UPDATE.
        val failed = updateDownload?.state == DownloadStatus.FAILED
        // The click handler is built again on each recomposition, so it always sees the current
        // isReady flag and response.
        Button(
            onClick = UpdateInstallAction(isReady, viewModel, response, context),
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorTokens.primary,
                contentColor = ColorTokens.onPrimary
            )
        ) {
            // isReady wins over a failed state, so INSTALL shows even after a failure.
            Text(
                text = if (isReady) "INSTALL" else if (failed) "RETRY" else "UPDATE",
                fontWeight = FontWeight.Bold
            )
        }
    }
}
