/*
 * Holds an app and its layout flag so a list can store the card call as an object and invoke it
 * later.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.renroro.apps.data.model.App

internal class WhatsNewItem(private val app: App, private val wide: Boolean)
{
    /**
     * Renders the app as a WhatsNewCard, passing wide straight through.
     */
    @Composable
    operator fun invoke() = WhatsNewCard(app, wide)
}
