package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors
import kotlin.jvm.internal.Lambda

class ScreenSlotLambda(private val colors: MarketColors, private val index: Int) {
    @Composable
    operator fun invoke() {
        // Index 0 shows the search placeholder text; any other index shows a TextButton whose
        // click does nothing, wrapping CancelLabelContent.
        when (index) {
            0 ->
                Text(
                    "Search apps…",
                    color = colors.placeholderColor,
                )

            else ->
                TextButton({}) {
                    CancelLabelContent(colors, 0)(this)
                }
        }
    }
}
