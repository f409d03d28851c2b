package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Row content: play icon, a spacer call, then the OPEN label.
 */
public class OpenButtonContent(val buttonWidth: Dp) : (RowScope, Composer?, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer?, changed: Int) {
        val icon = Icons.Filled.PlayArrow
        Icon(icon, null, Modifier.size(15.dp))
        androidx.compose.foundation.text.a_2.t(5, Modifier, composer, 6)
        // Same threshold as the other action buttons: under 40dp gives 11sp text, otherwise 13sp.
        val narrow = buttonWidth < 40.dp
        val fontSize = if (narrow) 11 else 13
        val weight = FontWeight.Bold
        Text("OPEN", fontSize = fontSize.sp, fontWeight = weight, letterSpacing = 0.5.sp)
    }
}
