/*
 * Renders a fixed bold Material 3 text label that takes no parameters and holds no state.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

class SettingsUpdateTextLambda {
    @Composable
    operator fun invoke() {
        Text("Update ExampleStore", fontWeight = FontWeight.Bold)
    }
}
