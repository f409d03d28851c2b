/*
 * Draws the bold, single-line title for an app detail screen, using the theme's onSurface colour.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.renroro.apps.data.model.App
import app.ui.theme.MarketColors

internal class AppDetailTitle(private val app: App?, private val colors: MarketColors) {
    @Composable
    operator fun invoke() {
        // When no app is loaded, the literal "App" is shown. Long names are cut to one line with a
        // trailing ellipsis.
        Text(app?.displayName ?: "App", color = colors.onSurface, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
