/*
 * Renders a semibold 12.sp text label inside a row scope, in the colour the caller passes in
 * rather than a colour taken from its surroundings.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class SmallTextButtonLabel(
    val label: String,
    val textColor: Color,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            label,
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
        )
    }
}
