/*
 * Draws an 18 dp filled cancel icon, announced to accessibility services as "Cancel download",
 * tinted with the iconTint colour of the palette given at construction.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.theme.MarketColors

public class CancelIconContent(val palette: MarketColors) {
    @Composable
    operator fun invoke(composer: Composer? = currentComposer, changed: Int = 0) {
        // The tint comes from the captured palette each time this runs.
        val tint = palette.iconTint
        Icon(Icons.Filled.Cancel, "Cancel download", Modifier.size(18.dp), tint)
    }
}
