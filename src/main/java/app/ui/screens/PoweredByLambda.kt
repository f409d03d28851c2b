/*
 * Draws a footer for a lazy list item: an 8 dp spacer, then 11 sp text in the palette's muted
 * colour, full width with 24 dp side padding.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.MarketColors

internal class PoweredByLambda(
    private val palette: MarketColors
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(8.dp))
        // fillMaxWidth lets TextAlign.Center centre the text across the whole row rather than only
        // within the text's own width.
        Text(
            text = "Powered by Acme Studio · v1.3.0",
            color = palette.textMuted,
            fontSize = 11.sp,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            textAlign = TextAlign.Center
        )
    }
}
