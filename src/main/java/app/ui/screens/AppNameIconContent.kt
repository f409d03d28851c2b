/*
 * Draws the same brand icon as AppNameIcon, but as an object that holds the App and draws the icon
 * when it is invoked as a composable.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.brandAppIcon
import com.renroro.apps.data.model.App

internal class AppNameIconContent(
    private val app: App
) {
    @Composable
    operator fun invoke() {
        // Fills whatever space the parent gives. The icon is chosen from displayName alone.
        brandAppIcon(
            app.displayName,
            Modifier.fillMaxSize()
        )
    }
}
