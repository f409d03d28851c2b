/*
 * Lays out a padded column of label and value rows for one app; the package, version, size,
 * updated and developer rows always appear, while downloads, origin and source rows appear only
 * when the app's fields call for them.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App

internal class DetailsCardContent(private val app: App) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // A blank package name shows a dash rather than an empty value.
            DetailRow("Package", if (app.pkg.isBlank()) "—" else app.pkg)
            // Falls back to the numeric versionCode when versionSafe is blank, so a versionCode of
            // 42 shows as "v42".
            DetailRow("Version", "v" + app.versionSafe.ifBlank { app.versionCode.toString() })
            DetailRow("Size", app.sizeLabel())
            DetailRow("Updated", app.updatedLabel())
            if (app.downloads > 0) {
                DetailRow("Downloads", app.downloads.toString())
            }
            DetailRow("Developer", app.developerSafe)
            if (app.madeInBrunei) {
                DetailRow("Origin", "\uD83C\uDDE7\uD83C\uDDF3 Made in Brunei")
            }
            if (app.openSource) {
                DetailRow("Source", "Open source")
            }
        }
    }
}
