/*
 * Draws one app card as a centered column: the icon with a brand-icon fallback, then the name, the
 * developer, a version-and-size line and the action button. The constructor holds the app, theme
 * colors, current action and download entry. invoke renders them directly and keeps no state of
 * its own. The button's tap is wired to onInstall.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.AppAction
import app.download.DownloadEntry
import app.ui.theme.MarketColors

internal class AppCardContent(
    val app: App,
    val colors: MarketColors,
    val action: AppAction,
    val download: DownloadEntry,
    val onInstall: () -> Unit,
    val onOpen: () -> Unit,
) {
    /**
     * Declared on ColumnScope, so it is called from inside a parent column, where it adds its own
     * full-width, padded Column as a single child.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Icon sits in a 96 dp box clipped by SpacerHelper.clip; on fallback, a brand icon is
            // drawn from the display name.
            marketImage(
                app.iconUrl,
                app.displayName,
                SpacerHelper.clip(22, Modifier.size(96.dp)),
                ContentScale.Fit,
                fallbackContent = { AppCardNameContent(app)() },
            )
            // Spacers set the vertical rhythm: 10 dp under the icon, 2 dp between the text lines,
            // then 12 dp before the button.
            Spacer(Modifier.height(10.dp))
            // Every text line is held to one line with an ellipsis, so a long name or developer
            // name cannot grow the card taller.
            Text(
                text = app.displayName,
                color = colors.title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = app.developerSafe,
                color = colors.developer,
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(2.dp))
            val version = app.versionSafe
            // Falls back to the numeric version code when no version name is set
            val meta = buildString {
                append("v")
                // isBlank also treats a whitespace-only name as missing, so version "1.4" gives
                // "v1.4", while "" with versionCode 42 gives "v42".
                append(if (version.isBlank()) app.versionCode.toString() else version)
                // The size label follows a middle-dot separator, so the line reads like "v42 · "
                // followed by whatever sizeLabel returns.
                append(" · ").append(app.sizeLabel())
            }
            Text(
                text = meta,
                color = colors.meta,
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Same role as the Spacers above, but the 12 dp gap goes through SpacerHelper with a
            // bare Modifier.
            SpacerHelper.height(12.dp, Modifier)
            // Tap runs onInstall; the button is 36 dp tall. AppActionButton has no long press, so
            // onOpen is not passed.
            AppActionButton(
                action = action,
                download = download,
                height = 36.dp,
                onPrimary = onInstall,
            )
        }
    }
}
