/*
 * Draws the bold "Check for update" text in the primary theme color; invoke takes a RowScope, so
 * callers run it from row-scoped content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorTokens
import kotlin.jvm.internal.Lambda

object CheckForUpdateLabel {
    @Composable
    operator
fun invoke(scope: RowScope) {
        Text(
            "Check for update",
            color = ColorTokens.primary,
            fontWeight = FontWeight.Bold,
        )
    }
}
