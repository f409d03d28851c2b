/*
 * Fills a button row with a 15 dp play icon, a 5 dp gap and bold OPEN text whose size shrinks for
 * short buttons.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

public class OpenButtonContent(val buttonHeight: Dp) {
    @Composable
    operator fun invoke(scope: RowScope, composer: Composer? = currentComposer, changed: Int = 0) {
        val icon = Icons.Filled.PlayArrow
        // The icon has no content description, so the OPEN text is left to describe the button.
        Icon(icon, null, Modifier.size(15.dp))
        Spacer(Modifier.width(5.dp))
        // Heights under 40 dp count as compact: for example 36 dp gives 11 sp text, while exactly
        // 40 dp or more gives 13 sp.
        val compact = buttonHeight < 40.dp
        val fontSize = if (compact) 11 else 13
        val weight = FontWeight.Bold
        Text("OPEN", fontSize = fontSize.sp, fontWeight = weight, letterSpacing = 0.5.sp)
    }
}
