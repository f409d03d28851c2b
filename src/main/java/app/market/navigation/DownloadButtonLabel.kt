/*
 * Row content showing a bold Download label, colored with the download label color taken directly
 * from ColorTokens.
 */
package app.market.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorTokens

internal val DownloadButtonLabel: @Composable RowScope.() -> Unit =
    { Text("Download", color = ColorTokens.downloadLabel, fontWeight = FontWeight.Bold) }
