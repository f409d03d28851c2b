/*
 * Draws one download entry as a tappable card in a lazy list. The entry at position becomes an
 * App, and tapping the card hands that App to onOpenDetail. type decides which DownloadRow actions
 * are live: type 0 gets install and cancel, any other type gets cancel and retry, and remove and
 * resume are always null. Every action goes to the view model by the entry's slug, except retry,
 * which receives the rebuilt App.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.download.DownloadEntry
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

@Composable
fun LazyItemScope.DownloadItem(
    type: Int,
    entries: List<DownloadEntry>,
    onOpenDetail: (App) -> Unit,
    viewModel: MarketplaceViewModel,
    position: Int,
) {
    // Both branches read entries[position], so position must be a valid index into entries.
    val entry = entries[position]
    // The context is captured during composition because the install click handler runs later,
    // outside composition.
    val context = LocalContext.current
    // The entry's app, from the fields a download is started with: what a retry downloads again
    // and what a tap on the row opens.
    val app = App(slug = entry.slug, name = entry.appName, packageName = entry.packageName, version = entry.versionName, versionCode = entry.versionCode, apk = entry.apkUrl, icon = entry.iconUrl, sha256 = entry.sha256)
    // The card colour comes from MarketColors.current, the same palette that is passed to
    // DownloadRow.
    Card(onClick = { onOpenDetail(app) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = MarketColors.current.card)) {
    if (type == 0) {
        // Type 0 is a ready entry, installed as the app's primary action does it: split parts go to
        // one installer session (the full APK is downloaded when that can't start), a single APK
        // to the package installer through the FileProvider.
        DownloadRow(
            entry, MarketColors.current,
            onRemove = null, onResume = null,
            onInstall = {
                if (viewModel.isSplitInstall(entry.slug)) {
                    // runCatching turns an exception from installSplit into false, so a false
                    // result or a throw falls back to downloading the full APK; a true result does
                    // nothing more here.
                    if (!runCatching { viewModel.installSplit(entry.slug) }.getOrDefault(false)) viewModel.downloadFull(app)
                } else {
                    // A null intent starts nothing, and an exception from startActivity is caught
                    // and discarded, so the tap ends with no message.
                    viewModel.installIntent(entry.slug)?.let { runCatching { context.startActivity(it) } }
                }
            },
            onCancel = { viewModel.remove(entry.slug) }, onRetry = null,
        )(this)
    } else {
        // Any type other than 0 takes this branch, such as 1 for the failed section.
        DownloadRow(
            entry, MarketColors.current,
            onRemove = null, onResume = null, onInstall = null, onCancel = { viewModel.remove(entry.slug) },
            onRetry = { viewModel.retry(app) },
        )(this)
    }
    }
}
