package app.ui.screens

import androidx.compose.runtime.Composable
import com.renroro.apps.data.model.App

internal class AppItemContent(private val app: App, private val selected: Boolean)
{
    /**
     * Renders the app as a WhatsNewCard, passing selected straight through.
     */
    @Composable
    operator fun invoke() = WhatsNewCard(app, selected)
}
