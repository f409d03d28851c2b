/*
 * Draws one download entry inside a caller's column as two rows and a trailing spacer. The first
 * row shows the icon, the name, a percentage, and a detail line or progress bar that depends on
 * the status. The second row holds right-aligned buttons chosen by the same status. A null
 * callback hides its button. Any status outside the four handled groups gets no detail line and no
 * buttons.
 */
package app.ui.screens

import app.download.DownloadEntry
import app.download.DownloadStatus
import app.ui.components.marketImage
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each callback feeds one button. onRemove backs "Cancel" while downloading and "Remove" while
 * paused. onCancel backs "Remove" when ready or failed. onResume, onInstall and onRetry each
 * appear in only one status.
 */
class DownloadRow(
    private val item: DownloadEntry,
    private val colors: MarketColors,
    private val onRemove: (() -> Unit)?,
    private val onResume: (() -> Unit)?,
    private val onInstall: (() -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val onRetry: (() -> Unit)?,
) {
    /**
     * As an operator, an instance is called like a function with the column scope, so each entry
     * places its rows straight into that column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The state is read once so the info row and the action row always branch on the same
        // value within one composition.
        val status = item.state
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            marketImage(
                url = item.iconUrl,
                contentDescription = item.appName,
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(13.dp)),
                contentScale = ContentScale.Fit,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The weight gives this column all width left after the 52dp icon and 12dp spacer, so
            // a long name ellipsizes instead of pushing the percentage off screen.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = item.appName, modifier = Modifier.weight(1f), color = colors.text, fontSize = 15.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
                    // With percent 40 while downloading, the text is "40%". At percent 0 it is
                    // empty, so no "0%" shows before progress starts.
                    val percent = item.progressPercent
                    // No percentage once the download is ready to install
                    val text = if (percent > 0 && status != DownloadStatus.READY) "$percent%" else ""
                    Text(text = text, color = ColorTokens.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(modifier = Modifier.height(3.dp))
                when(status) {
                    // Connecting and queued entries look the same as downloading ones: a version
                    // and size line over a full-color bar.
                    DownloadStatus.DOWNLOADING, DownloadStatus.CONNECTING, DownloadStatus.QUEUED -> {
                        Text(text = "v${item.versionName} · ${item.sizeText}", color = colors.textSecondary, fontSize = 12.sp)
                        Spacer(modifier = Modifier.height(8.dp))
                        // Clamping means a progress of 1.2 draws a full bar and -0.1 draws an
                        // empty one, rather than passing out-of-range values to the indicator.
                        LinearProgressIndicator(progress = item.progress.coerceIn(0f, 1f), modifier = Modifier
                            .fillMaxWidth()
                            .height(5.dp)
                            .clip(RoundedCornerShape(3.dp)), color = ColorTokens.accent, trackColor = colors.progressTrack)
                    }
                    DownloadStatus.PAUSED -> {
                        // Unlike the header, this line always prints the percentage, so a download
                        // paused at 0 reads "Paused · 0% · ...".
                        Text(text = "Paused · ${item.progressPercent}% · ${item.sizeText}", color = colors.textSecondary, fontSize = 12.sp)
                        Spacer(modifier = Modifier.height(8.dp))
                        LinearProgressIndicator(progress = item.progress.coerceIn(0f, 1f), modifier = Modifier
                            .fillMaxWidth()
                            .height(5.dp)
                            .clip(RoundedCornerShape(3.dp)), color = ColorTokens.accent.copy(alpha = 0.5f), trackColor = colors.progressTrack)
                    }
                    DownloadStatus.READY -> {
                        Text(text = "Ready to install · " + item.sizeText, color = ColorTokens.success, fontSize = 12.sp)
                    }
                    DownloadStatus.FAILED -> {
                        // Without an error message, a generic text is shown, cut to two lines.
                        Text(text = item.error ?: "Download failed", color = ColorTokens.error, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                    }
                    else -> {}
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            when(status) {
                DownloadStatus.DOWNLOADING, DownloadStatus.CONNECTING, DownloadStatus.QUEUED -> {
                    // Active downloads offer only cancellation. With onRemove null, this row stays
                    // empty.
                    onRemove?.let { SmallTextButton(label = "Cancel", onClick = it, color = ColorTokens.error) }
                }
                DownloadStatus.PAUSED -> {
                    onResume?.let { SmallGoldButton(label = "Resume", onClick = it) }
                    onRemove?.let { SmallTextButton(label = "Remove", onClick = it, color = ColorTokens.error) }
                }
                DownloadStatus.READY -> {
                    onInstall?.let { SmallGoldButton(label = "Install", onClick = it) }
                    // Ready and failed entries remove through onCancel in the primary color, while
                    // the other states use onRemove in the error color.
                    onCancel?.let { SmallTextButton(label = "Remove", onClick = it, color = colors.primary) }
                }
                DownloadStatus.FAILED -> {
                    onRetry?.let { SmallGoldButton(label = "Retry", onClick = it) }
                    onCancel?.let { SmallTextButton(label = "Remove", onClick = it, color = colors.primary) }
                }
                else -> {}
            }
        }
        // Separates this entry from whatever the caller places next in the column.
        Spacer(modifier = Modifier.height(6.dp))
    }
}
