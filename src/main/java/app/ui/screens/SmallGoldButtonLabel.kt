/*
 * Renders a bold 12.sp text label inside a row scope; it sets no colour, so the text takes the
 * content colour of whatever surrounds it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class SmallGoldButtonLabel(
    val label: String,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            label,
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
        )
    }
}
