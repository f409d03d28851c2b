/*
 * Composes one app's screenshot strip as a lazy item, with a side inset that depends on the wide
 * flag; the item scope receiver is not read.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App

@Composable
fun LazyItemScope.ScreenshotStripItem(app: App, wide: Boolean) {
    // Wide layouts get 24 dp side padding, narrow ones 16 dp.
    val rowHPad = if (wide) 24.dp else 16.dp
    ScreenshotStrip(
        app,
        modifier = Modifier.padding(horizontal = rowHPad),
    )
}
