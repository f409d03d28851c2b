/*
 * Fills a button row with bold RESUME text and no icon, sized 11 sp when the button is under 40 dp
 * tall and 13 sp otherwise.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

public class ResumeButtonContent(val buttonHeight: Dp) {
    @Composable
    operator fun invoke(scope: RowScope, composer: Composer? = currentComposer, changed: Int = 0) {
        val compact = buttonHeight < 40.dp
        val fontSize = if (compact) 11 else 13
        val weight = FontWeight.Bold
        // The 0.5 sp letter spacing matches the OPEN, RETRY and install labels.
        Text("RESUME", fontSize = fontSize.sp, fontWeight = weight, letterSpacing = 0.5.sp)
    }
}
