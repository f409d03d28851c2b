/*
 * Holds one shared composable that shows the clear-APKs question in bold text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object ClearApksLabel {
    val instance: @Composable () -> Unit = { Text("Clear downloaded APKs?", fontWeight = FontWeight.Bold) }
}
