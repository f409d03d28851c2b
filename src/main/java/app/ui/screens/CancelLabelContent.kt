/*
 * Draws the fixed English word "Cancel" inside a button's RowScope, coloured from the palette
 * given at construction.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors

/**
 * Label of a dialog's dismiss text button, in the palette's cancel colour (the Settings screen's
 * "Anuluj" and the shell's CancelButtonLabel in English). Callers pass kind 0.
 */
class CancelLabelContent(private val colors: MarketColors, private val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The colour comes from the stored palette, not from LocalMarketColors, so a different
        // palette needs a new instance.
        Text("Cancel", color = colors.cancelLabel)
    }
}
