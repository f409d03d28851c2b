/*
 * Private to this file, so only code here can call it; it composes SettingRow with the same
 * arguments it receives.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

@Composable
private fun SettingRowContent(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit)
{
    // Forwards all four arguments to SettingRow unchanged.
    SettingRow(title, subtitle, checked, onCheckedChange)
}
