/*
 * Renders one of several UI pieces chosen by an integer kind, with state and viewModel passed as
 * Any and cast inside each branch. Kinds 0–3 go through renderItem as lazy list item content, and
 * any other kind becomes an icon button.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.market.navigation.ViewModelAction
import app.ui.components.CommonComponents
import app.ui.theme.MarketColorScheme
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * Item content for the Home and Settings lists (kinds 0–3) and the Library top bar action
 * (any other kind), chosen by [kind].
 */
class ScreenSectionLambda(
    private val kind: Int,
    private val state: Any,
    private val viewModel: Any,
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Kind 0 expects state to hold a nullable String, and kinds 1–3 expect a Boolean; all four
        // expect a MarketplaceViewModel. A value of any other type throws ClassCastException at
        // the cast.
        when (kind) {
            0 -> {
                // A null error falls back to the generic connection message.
                val err = (state as State<*>).value as String?
                CommonComponents.emptyState(
                    title = "Can't reach Nimbus Store",
                    subtitle = err ?: "Check your internet connection and try again.",
                    actionLabel = "Retry",
                    onAction = ViewModelAction(viewModel as MarketplaceViewModel, 3),
                )
            }
            1 -> SettingRow(
                title = "Check for updates automatically",
                subtitle = "Daily background check for newer versions",
                checked = (state as State<*>).value as Boolean,
                onCheckedChange = MarketplaceToggleHandler(viewModel as MarketplaceViewModel, 0),
            )
            2 -> SettingRow(
                title = "Update notifications",
                subtitle = "Notify me when an installed app has an update",
                checked = (state as State<*>).value as Boolean,
                onCheckedChange = MarketplaceToggleHandler(viewModel as MarketplaceViewModel, 1),
            )
            else -> SettingRow(
                title = "Wi-Fi only",
                subtitle = "Only download apps on Wi-Fi",
                checked = (state as State<*>).value as Boolean,
                onCheckedChange = MarketplaceToggleHandler(viewModel as MarketplaceViewModel, 2),
            )
        }
    }

    @Composable
    operator fun invoke(scope: Any) {
        // Other kinds cast state to a () -> Unit used as the click action, and viewModel to a
        // MarketColorScheme handed to LibraryDownloadIcon.
        when (kind) {
            // Kind 3 falls through to renderItem's else branch, which is the Wi-Fi only row.
            0, 1, 2, 3 -> renderItem(scope as LazyItemScope)
            else -> IconButton(onClick = state as () -> Unit) {
                LibraryDownloadIcon(viewModel as MarketColorScheme)()
            }
        }
    }
}
