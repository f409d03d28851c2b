package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
private fun InfoBannerContent(
    title: String,
    message: String,
    icon: ImageVector,
    color: Color,
    onClick: () -> Unit
)
{
    // Forwards every argument to ActionRow unchanged, in the same order.
    ActionRow(title, message, icon, color, onClick)
}
