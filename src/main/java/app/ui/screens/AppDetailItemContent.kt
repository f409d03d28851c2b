/*
 * Lays out an app's header row for a lazy list in one of two shapes, chosen by the expanded flag.
 * Both shapes load the icon through marketImage from app.iconUrl, clip it to a rounded square with
 * ContentScale.Fit, and pass AppNameIcon content as the fallback. Each then renders AppTitleBlock
 * with the same app and installed version, so only the arrangement and sizes differ between the
 * branches.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.components.marketImage
import com.renroro.apps.data.model.App

/**
 * Shows an app's icon with its title block: side by side when expanded, stacked otherwise. The
 * installedVersion is passed through to the title block unchanged and may be null.
 */
@Composable
fun LazyItemScope.AppDetailItem(
    expanded: Boolean,
    app: App,
    installedVersion: Int?,
) {
    if (expanded) {
        // Expanded layout: icon to the side, title block beside it.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The expanded icon is 120dp with 24dp corners, larger than the 96dp icon in the
            // stacked layout.
            marketImage(
                url = app.iconUrl,
                contentDescription = app.displayName,
                modifier = Modifier.size(120.dp).clip(RoundedCornerShape(24.dp)),
                contentScale = ContentScale.Fit,
                fallbackContent = { AppNameIcon(app) },
            )
            Spacer(Modifier.width(20.dp))
            // weight(1f) gives the title column whatever width remains after the padding, icon and
            // spacer. For example, a 600dp row leaves 600 - 48 - 120 - 20 = 412dp.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                AppTitleBlock(app, installedVersion)
            }
        }
    } else {
        // Stacked: icon on top, title block under it.
        Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top) {
            // The stacked icon is 96dp with 20dp corners and sits above the title block, not
            // beside it.
            marketImage(
                url = app.iconUrl,
                contentDescription = app.displayName,
                modifier = Modifier.size(96.dp).clip(RoundedCornerShape(20.dp)),
                contentScale = ContentScale.Fit,
                fallbackContent = { AppNameIconContent(app)() },
            )
            // A 12dp vertical gap separates the icon from the title block.
            Spacer(Modifier.height(12.dp))
            AppTitleBlock(app, installedVersion)
        }
    }
}
