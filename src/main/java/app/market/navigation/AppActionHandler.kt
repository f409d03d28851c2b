/*
 * Maps the action the view model reports for an app, by its ordinal, to a view model call that
 * starts a download, opens, resumes, installs or retries the app. Failures that need user feedback
 * launch a snackbar in the given coroutine scope, because showing a snackbar suspends and invoke
 * does not.
 */
package app.market.navigation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the view model call that matches the app's current action.
 */
internal class AppActionHandler constructor(
    private val viewModel: MarketplaceViewModel,
    private val coroutineScope: CoroutineScope,
    private val wifiOnlyState: State<Boolean>,
    private val pendingApp: MutableState<App?>,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : Function1<App, Unit> {

    override fun invoke(app: App) {
        // Branches follow the declaration order of AppAction
        when (viewModel.actionFor(app).ordinal) {
            // Install permission is checked first, then the Wi-Fi-only setting. When that setting
            // is on and the device is off Wi-Fi, the app is stored in pendingApp instead of being
            // downloaded.
            0, 1 -> when {
                !viewModel.canRequestInstalls() -> {
                    viewModel.openInstallSettings()
                }

                wifiOnlyState.value && !viewModel.isOnWifi() -> {
                    pendingApp.value = app
                }

                else -> {
                    viewModel.download(app)
                }
            }

            2 -> if (!viewModel.openApp(app.pkg)) coroutineScope.launch {
                NotInstalledSnackbar(snackbarHostState, app)()
            }

            4 -> viewModel.resume(app.id)

            5 -> if (viewModel.isSplitInstall(app.id)) {
                // An exception from installSplit counts as false, which shows the hint and falls
                // back to a full download.
                if (!runCatching { viewModel.installSplit(app.id) }.getOrDefault(false)) {
                    coroutineScope.launch { ShowUpdateDownloadHint(snackbarHostState)() }
                    viewModel.downloadFull(app)
                }
            } else {
                // A null intent or an exception from installIntent shows the missing-file
                // snackbar, while a failing startActivity shows the installer error snackbar
                // instead.
                runCatching { viewModel.installIntent(app.id) }.getOrNull()?.let { intent ->
                    if (runCatching { context.startActivity(intent) }.isFailure) {
                        coroutineScope.launch { ShowInstallerErrorSnackbar(snackbarHostState)() }
                    }
                } ?: coroutineScope.launch {
                    ShowMissingFileSnackbar(snackbarHostState)()
                }
            }

            6 -> viewModel.retry(app)

            else -> Unit
        }
    }
}
