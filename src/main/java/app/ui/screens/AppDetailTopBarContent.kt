/*
 * Renders the Material 3 top app bar of an app detail screen from the constructor's values; each
 * recomposition builds the title and action helpers afresh and invokes them at once inside their
 * slots.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App

internal class AppDetailTopBarContent(
    private val colors: MarketColors,
    private val app: App,
    private val onBack: () -> Unit,
    private val context: Context
) {
    /**
     * TopAppBar is an experimental Material 3 API, so this opt-in is needed for the call to
     * compile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { AppDetailTitle(app, colors)() },
            navigationIcon = {
                ScreenTopBarContent(
                    id = 0,
                    onClick = onBack,
                    theme = colors
                )
            },
            actions = { AppDetailActionsLambda(app, context, colors, 2)(this) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.containerColor)
        )
    }
}
