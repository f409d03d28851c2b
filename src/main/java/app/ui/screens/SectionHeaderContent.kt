package app.ui.screens

import androidx.compose.runtime.Composable

@Composable
private fun SectionHeaderContent(title: String, message: String, enabled: Boolean, onClick: (Boolean) -> Unit)
{
    // Forwards all four arguments to SettingRow unchanged.
    SettingRow(title, message, enabled, onClick)
}
