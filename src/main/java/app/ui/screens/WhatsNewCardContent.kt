/*
 * Draws the body of a What's-new card: a row with an update icon and a version heading, then the
 * changelog text below it. The version label falls back to the numeric version code when the name
 * is blank. The invoke operator lets the caller use an instance like a composable function.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App

/**
 * Shows the app's version heading above its changelog. Unlike the list items, it runs in a
 * ColumnScope.
 */
internal class WhatsNewCardContent(
    private val app: App,
    private val colors: MarketColors,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The same 8dp gap separates the icon from the heading and the heading from the changelog.
        val spacing = 8.dp
        // The 16dp padding applies once, around both the heading row and the changelog.
        Column(modifier = Modifier.padding(16.dp)) {
            // Vertical centring keeps the 18dp icon level with the 14sp heading text.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has no content description; the heading beside it carries the text.
                Icon(
                    imageVector = Icons.Filled.SystemUpdate,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ColorTokens.accent,
                )
                Spacer(modifier = Modifier.width(spacing))
                // Read once, so the blank check and the displayed text use the same value.
                val versionSafe = app.versionSafe
                // Fall back to the version code when no version name is set
                val versionName = if (versionSafe.isBlank()) {
                    // For example, versionCode 42 with a blank name reads "What's new in v42".
                    app.versionCode.toString()
                } else {
                    // A non-blank name is shown exactly as given, so "2.1" reads "What's new in
                    // v2.1".
                    versionSafe
                }
                // The heading is bold at 14sp, one step above the 13sp changelog, in the palette's
                // primary text colour.
                Text(
                    text = "What's new in v$versionName",
                    color = colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Gap under the heading row. It reuses spacing, so both gaps change together.
            Spacer(modifier = Modifier.height(spacing))
            // The changelog is capped at six lines, about 120sp tall at a 20sp line height, and
            // ends with an ellipsis when cut off.
            Text(
                text = app.changelogSafe,
                color = colors.textSecondary,
                fontSize = 13.sp,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6,
            )
        }
    }
}
