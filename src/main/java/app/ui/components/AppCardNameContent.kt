/*
 * Fills the whole box it is given with a brand icon built from the app's display name, and it
 * holds no state.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renroro.apps.data.model.App

internal class AppCardNameContent(
    val app: App,
) {
    @Composable
    operator fun invoke() {
        brandAppIcon(app.displayName, Modifier.fillMaxSize())
    }
}
