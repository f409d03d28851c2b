/*
 * Composable content that shows bold text stating Wi-Fi only is on.
 */
package app.market.navigation

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight

internal val WifiOnlyLabel: @Composable () -> Unit =
    { Text("Wi-Fi only is on", fontWeight = FontWeight.Bold) }
