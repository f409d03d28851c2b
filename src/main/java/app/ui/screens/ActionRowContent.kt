/*
 * A private composable that draws one ActionRow with a title, a subtitle, a tinted icon and a
 * click handler, and adds no layout of its own.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
private fun ActionRowContent(
    title: String,
    subtitle: String,
    icon: ImageVector,
    iconTint: Color,
    onClick: () -> Unit
)
{
    // Forwards every argument to ActionRow unchanged, in the same order.
    ActionRow(title, subtitle, icon, iconTint, onClick)
}
