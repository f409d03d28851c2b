/*
 * Composes a single fixed line of 12sp secondary-coloured text with 16dp padding in the caller's
 * column; only the colour scheme varies.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.MarketColorScheme

/**
 * Body of the About card in the settings list: the store's name and the Android versions it runs
 * on, the same line as in the About section of SettingsScreen.
 */
internal class SettingsCardContent(private val colors: MarketColorScheme) {
    /**
     * The ColumnScope argument is not read; the text is placed by whichever column invokes this.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(
            "Nova Store · Android 8.0+",
            fontSize = 12.sp,
            color = colors.textSecondary,
            modifier = Modifier.padding(16.dp)
        )
    }
}
