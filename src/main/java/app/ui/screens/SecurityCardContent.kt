/*
 * Draws the body of an app's security card inside the caller's column, in this order: a badge row,
 * a fixed paragraph, a divider, then the app's SHA-256 fingerprint. Apart from the fingerprint
 * line, the text is fixed. The fingerprint's text and colour, and an optional warning row, depend
 * only on whether sha256Safe is blank.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.SpacerHelper
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App

/**
 * Security details for one app: a verified badge, delivery notes and the SHA-256 fingerprint or a
 * placeholder.
 */
internal class SecurityCardContent(private val app: App, private val colors: MarketColors) {
    /**
     * The body is an expression through with(scope), so the Column is composed in the caller's
     * ColumnScope and the function returns Unit.
     */
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.layout.ColumnScope) = with(scope) {
        // Fixed 18dp inner padding; the card's outer shape and background come from the caller's
        // ColumnScope.
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has a null content description, which marks it as decorative; the text
                // beside it carries the meaning for accessibility services.
                Icon(
                    Icons.Filled.Security,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ColorTokens.Verified,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "Verified by Acme Market",
                    color = colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Vertical gaps between blocks are 10dp after the badge row, 12dp on each side of the
            // divider, and 4dp under the label.
            SpacerHelper.height(10.dp)
            // This copy describes how files are delivered; keep it in step with the download and
            // install flow if that changes.
            Text(
                "APKs are delivered over an encrypted HTTPS connection straight from our servers, so your download installs the moment it finishes \u2014 no slow re-check that makes you wait. You can verify the file yourself against the SHA-256 fingerprint below at any time.",
                color = colors.textSecondary,
                fontSize = 13.sp,
                lineHeight = 20.sp,
            )
            SpacerHelper.height(12.dp)
            Divider(color = colors.border)
            SpacerHelper.height(12.dp)
            Text("SHA-256 fingerprint", color = colors.textMuted, fontSize = 12.sp)
            SpacerHelper.height(4.dp)
            // A blank fingerprint shows this placeholder text instead, so the line never renders
            // empty.
            val sha = app.sha256Safe.ifBlank { "Not published by the developer" }
            // The colour, the placeholder and the warning row below all key on the same blank
            // check, so they always agree.
            val tint = if (!app.sha256Safe.isNullOrBlank()) {
                // A non-blank value, such as a 64-character digest, is drawn in the OK colour.
                // Whitespace-only text counts as blank and falls to the muted colour below.
                ColorTokens.Ok
            } else {
                colors.textMuted
            }
            // Monospace keeps the fingerprint's characters evenly aligned, which makes them easier
            // to compare by eye.
            Text(sha, color = tint, fontSize = 11.sp, fontFamily = FontFamily.Monospace, lineHeight = 16.sp)

            // The warning row appears only when no fingerprint is set, directly under the muted
            // placeholder.
            if (app.sha256Safe.isNullOrBlank()) {
                // This 6dp gap is composed only in the blank case, so a published fingerprint
                // leaves no extra space under its line.
                Spacer(Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Also decorative, like the badge icon; the sentence beside it carries the
                    // meaning.
                    Icon(
                        Icons.Filled.Warning,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = ColorTokens.Warning,
                    )
                    Spacer(Modifier.width(6.dp))
                    // Muted 11sp text, matching the placeholder line just above it.
                    Text(
                        "No fingerprint published — files are still delivered securely over HTTPS.",
                        color = colors.textMuted,
                        fontSize = 11.sp,
                    )
                }
            }
        }
    }
}
