/*
 * Row content showing a Cancel label in the theme's cancel color, read from the current
 * composition.
 */
package app.market.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.ColorTokens

internal val CancelButtonLabel: @Composable RowScope.() -> Unit =
    { Text("Cancel", color = ColorTokens.LocalColors.current.cancelLabel) }
