/*
 * Provides the two compact button styles for download row actions, both 32dp high so they line up
 * in a row. The filled button uses the accent colours with 10dp rounded corners. The text button
 * receives its colour as an argument.
 */
package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorTokens

/**
 * Small accent-filled button for a download row's main action (Resume, Install, Retry); the label
 * takes the button's content colour.
 */
@Composable
fun SmallGoldButton(label: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.height(32.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.accent, contentColor = ColorTokens.onAccent),
        contentPadding = PaddingValues(horizontal = 14.dp),
    ) {
        // The label is composed inside the button's RowScope, passed as this.
        SmallGoldButtonLabel(label)(this)
    }
}

/**
 * Small text-only button for a download row's secondary action (Cancel, Remove), in [color].
 */
@Composable
fun SmallTextButton(label: String, onClick: () -> Unit, color: Color) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.height(32.dp),
        contentPadding = PaddingValues(horizontal = 10.dp),
    ) {
        // The colour goes to the label rather than the TextButton's colours, so only the text is
        // tinted.
        SmallTextButtonLabel(label, color)(this)
    }
}
