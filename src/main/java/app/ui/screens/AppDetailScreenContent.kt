/*
 * Renders the body of an app detail screen inside the scaffold's inner padding, choosing one of
 * three states: a centered spinner while loading with no app, a not-found message when there is no
 * app, or the detail list. The inputs are held as constructor fields and the class is called as a
 * composable. Reading the two State values during composition means a change in loading or
 * downloads recomposes it. For a found app it asks the view model for the action and installed
 * version, then passes everything to AppDetailList inside a centered column at most 1000 dp wide.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.AppAction
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

import app.ui.responsive.CenteredMaxWidth
import app.ui.theme.AccentColor
import app.ui.theme.MarketColors
import app.download.DownloadEntry
import app.ui.common.AppClickHandler

/**
 * The fields wide and onAction are not read here; they are only passed on to AppDetailList.
 */
internal class AppDetailScreenContent(
    private val app: App?,
    private val viewModel: MarketplaceViewModel,
    private val isLoading: State<Boolean>,
    private val colors: MarketColors,
    private val downloadsState: State<Map<String, DownloadEntry>>,
    private val wide: Boolean,
    private val onAction: AppClickHandler,
) {
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues,
    ) {
        Box(
            modifier = androidx.compose.ui.Modifier.Companion.fillMaxSize().padding(innerPadding),
        ) {
            // The spinner shows only while there is still no app, so an app that is already loaded
            // stays visible while it reloads.
            if (isLoading.value && app == null) {
                Box(
                    modifier = androidx.compose.ui.Modifier.Companion.fillMaxSize(),
                    contentAlignment = androidx.compose.ui.Alignment.Companion.Center,
                ) {
                    CircularProgressIndicator(color = AccentColor)
                }
                // Returning from the Box lambda ends its content here, so nothing but the spinner
                // is emitted.
                return@Box
            }

            // Reached only when loading is false and app is null, which is shown as a missing app
            // rather than a wait.
            if (app == null) {
                Box(
                    modifier = androidx.compose.ui.Modifier.Companion.fillMaxSize(),
                    contentAlignment = androidx.compose.ui.Alignment.Companion.Center,
                ) {
                    Column(
                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                        horizontalAlignment = androidx.compose.ui.Alignment.Companion.CenterHorizontally,
                    ) {
                        Text(
                            text = "App not found",
                            color = colors.textPrimary,
                            fontWeight = FontWeight.Companion.Bold,
                        )
                        Spacer(androidx.compose.ui.Modifier.Companion.height(4.dp))
                        Text(
                            text = "It may have been removed from the marketplace.",
                            color = colors.textSecondary,
                            fontSize = 13.sp,
                        )
                    }
                }
                return@Box
            }

            // The observed download map wins; the view model is only asked when it has no entry.
            val observed = downloadsState.value[app.id]
            // Past the two null checks, app is smart-cast to non-null, so app.id needs no null
            // handling here.
            val download = observed ?: viewModel.entryFor(app.id)
            val action: AppAction = viewModel.actionFor(app)
            val installedVersion: Int? = viewModel.installedVersionOf(app)
            CenteredMaxWidth(1000.dp) {
                // AppDetailList is built from the values above and then called with the scope that
                // CenteredMaxWidth gives its content.
                AppDetailList(app, wide, installedVersion, action, download, onAction, viewModel, colors)(this)
            }
        }
    }
}
