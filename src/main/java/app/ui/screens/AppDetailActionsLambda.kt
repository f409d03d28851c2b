/*
 * Renders one of three list or top-bar pieces from a single class whose untyped fields are cast
 * according to variant. invoke picks the path: variants 0 and 1 treat the value as an App and draw
 * an AppCard wired to the view model and two callbacks, while any other variant treats it as a
 * RowScope and draws a share IconButton. The caller must supply field types that match the
 * variant, since each cast throws at the first mismatch.
 */
package app.ui.screens

import app.market.navigation.MarketActionLambda
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.ui.components.AppCard
import app.ui.theme.MarketColors

// variant 0: category list row, 1: library list row, otherwise: app detail top bar action
class AppDetailActionsLambda(
    private val target: Any?,
    private val onClickOrContext: Any?,
    private val onPrimaryOrColors: Any?,
    private val variant: Int
) {
    @Composable
    operator fun invoke(value: Any?) {
        when (variant) {
            // A value that is not an App here, or not a RowScope in the else branch, fails the
            // cast with ClassCastException.
            0, 1 -> renderItem(value as App)
            else -> renderAction(value as RowScope)
        }
    }

    /**
     * The function-type casts are unchecked because the App parameter type is erased, so a
     * callback of another parameter type passes the cast and fails only when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderItem(app: App) {
        val viewModel = target as MarketplaceViewModel
        val onClick = onClickOrContext as (App) -> Unit
        val onPrimary = onPrimaryOrColors as (App) -> Unit
        when (variant) {
            // Both rows pass the same app, action and download entry and differ only in their kind
            // codes: 1, 2 and 2 here, against 10, 11 and 5 below.
            0 -> AppCard(
                app = app,
                action = viewModel.actionFor(app),
                download = viewModel.entryFor(app.id),
                onClick = AppActionWrapper(
                    callback = onClick,
                    app = app,
                    kind = 1
                ),
                onPrimary = AppActionWrapper(
                    callback = onPrimary,
                    app = app,
                    kind = 2
                ),
                onIconClick = AppCommandWrapper(
                    viewModel = viewModel,
                    app = app,
                    kind = 2
                ),
            )
            else -> AppCard(
                app = app,
                action = viewModel.actionFor(app),
                download = viewModel.entryFor(app.id),
                onClick = AppActionWrapper(
                    callback = onClick,
                    app = app,
                    kind = 10
                ),
                onPrimary = AppActionWrapper(
                    callback = onPrimary,
                    app = app,
                    kind = 11
                ),
                onIconClick = AppCommandWrapper(
                    viewModel = viewModel,
                    app = app,
                    kind = 5
                ),
            )
        }
    }

    @Composable
    fun renderAction(scope: RowScope) {
        // In this variant the fields are reused with other types: onClickOrContext must hold a Context and
        // onPrimaryOrColors a MarketColors. Nothing is drawn while target is null.
        val app = target as App?
        if (app != null) {
            IconButton(
                onClick = MarketActionLambda(scope, app, onClickOrContext as Context, 1)
            ) {
                ShareIconContent(onPrimaryOrColors as MarketColors).invoke()
            }
        }
    }
}
