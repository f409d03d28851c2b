package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.LocalMarketColors

/**
 * The back-arrow icon takes its tint from the current market palette's accent colour and its
 * content description, "Back", is read by accessibility services. With no fields, every instance
 * draws the same icon.
 */
internal class ArrowBackIcon {
    @Composable
    operator fun invoke(
    ) {
        // Tint is read from LocalMarketColors during composition, not from a passed-in colors
        // value.
        Icon(
            Icons.Filled.ArrowBack,
            "Back",
            tint = LocalMarketColors.current.accent
        )
    }
}
