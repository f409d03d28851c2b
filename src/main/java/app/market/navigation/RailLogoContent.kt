/*
 * Draws the rail's header as a centered column with 8 dp of bottom padding. The column holds the
 * shared logo without its name, then SpacerH(4), then a small, bold, letter-spaced wordmark.
 */
package app.market.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.CommonComponents
import app.ui.components.SpacerH
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors

class RailLogoContent(
    private val theme: MarketColors,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            Column(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CommonComponents.logo(showName = false)
                SpacerH(4, Modifier)
                // The wordmark color follows theme.isDark: in dark themes it uses the brand color
                // at 85% alpha, and otherwise it uses the onSurface token.
                Text(
                    "ACMEMART",
                    color = if (theme.isDark) ColorTokens.brand.copy(alpha = 0.85f) else ColorTokens.onSurface,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.sp,
                )
            }
        }
    }
}
