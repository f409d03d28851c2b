/*
 * Shows the body of an update-available notice: the newest version label, the download size or
 * sizes, and, while a download runs, a progress bar with a percentage.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renroro.apps.data.model.Models.formatBytes
import com.renroro.apps.data.model.UpdateCheckResponse
import app.download.DownloadEntry
import app.ui.theme.MarketColors

@Composable
internal fun UpdateAvailableContent(
    info: UpdateCheckResponse,
    colors: MarketColors,
    isUpdateDownloading: Boolean,
    updateDownload: DownloadEntry?
) {
    Column {
        // A blank version name, such as an empty or all-space one, falls back to the numeric
        // version code, so code 42 reads Version 42.
        val latestDisplay = if (info.latestVersionName.isBlank()) info.latestVersionCode.toString() else info.latestVersionName
        Text("Version $latestDisplay is available (you have 1.3.0).", fontSize = 14.sp)
        Spacer(Modifier.height(10.dp))
        // Only the split type shows both the partial download and the full size; every other type
        // shows just the full size.
        if (info.updateType == "split") {
            Text("Update download: ${formatBytes(info.requiredDownloadBytes)}\nFull app size: ${formatBytes(info.fullDownloadBytes)}", color = colors.muted, fontSize = 13.sp, lineHeight = 18.sp)
        } else {
            Text("Size: ${formatBytes(info.fullDownloadBytes)}", color = colors.muted, fontSize = 13.sp)
        }
        if (isUpdateDownloading) {
            Spacer(Modifier.height(12.dp))
            // If downloading is flagged before a download entry exists, the bar and the percentage
            // text both show zero instead of failing.
            LinearProgressIndicator(progress = updateDownload?.progress ?: 0f, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(6.dp))
            Text("Downloading… ${updateDownload?.progressPercent ?: 0}%", color = colors.muted, fontSize = 12.sp)
        }
    }
}
