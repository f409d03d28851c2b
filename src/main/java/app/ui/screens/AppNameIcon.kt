/*
 * Draws an app's brand icon from its displayName alone, so no other App field changes what is
 * drawn.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.brandAppIcon
import com.renroro.apps.data.model.App

@Composable
internal fun AppNameIcon(app: App) {
    // The icon fills whatever size the parent gives it, so the caller sets the bounds.
    brandAppIcon(modifier = Modifier.fillMaxSize(), name = app.displayName)
}
