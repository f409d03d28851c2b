/*
 * Wraps a SmallTextButton call with its label, click action and colour already captured, so the
 * button can be handed around as an object and drawn later.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Redraws SmallTextButton with the captured arguments when its scope recomposes.
class SmallTextButtonLambda(
    private val text: String,
    private val onClick: () -> Unit,
    private val color: Color
) {
    @Composable
    fun invoke() {
        // Arguments are fixed at construction, so new values need a new SmallTextButtonLambda.
        SmallTextButton(label = text, onClick = onClick, color = color)
    }
}
