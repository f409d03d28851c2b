/*
 * Renders a "Skip" label as row-scoped content: medium-weight 13 sp text in BgWhite at 55%
 * opacity, so it looks dimmer than full white.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.BgWhite

internal object SkipButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            "Skip",
            color = BgWhite.copy(alpha = 0.55f),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
