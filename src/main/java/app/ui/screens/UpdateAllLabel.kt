/*
 * Fills an update-all button's row with a system-update icon, a 6dp gap and a bold "UPDATE ALL"
 * label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class UpdateAllLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The content description is null, so the visible label describes the button; the icon's
        // width is fixed at 18dp.
        Icon(
            Icons.Filled.SystemUpdate,
            null,
            Modifier.width(18.dp)
        )
        Spacer(Modifier.width(6.dp))
        Text(
            "UPDATE ALL",
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp
        )
    }
}
