/*
 * Supplies the bold "Clear" label in the danger color for a button row; one shared instance lives
 * in the companion, and the RowScope argument is not read.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import app.ui.theme.DangerColor

internal class ClearButtonLabel {
    companion object {
        val instance: ClearButtonLabel = ClearButtonLabel()
    }

    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        Text(text = "Clear", color = DangerColor, fontWeight = FontWeight.Companion.Bold)
    }
}
