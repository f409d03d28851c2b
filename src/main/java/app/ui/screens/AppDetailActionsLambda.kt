package app.ui.screens

import app.market.navigation.MarketActionLambda
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.ui.components.AppCards
import app.ui.theme.MarketColors

// variant 0: category list row, 1: library list row, otherwise: app detail top bar action
class AppDetailActionsLambda(
    private val target: Any?,
    private val `$onClick`: Any?,
    private val `$colors`: Any?,
    private val variant: Int
) {
    @Composable
    fun invoke(value: Any?) {
        // Variants 0 and 1 need an App as value and a MarketplaceViewModel as target; any other
        // variant needs a RowScope, and a mismatch throws ClassCastException.
        when (variant) {
            0, 1 -> renderItem(value as App)
            else -> renderAction(value as RowScope)
        }
    }

    /**
     * Only the function arity is checked by these casts; a lambda with a different parameter type
     * fails when it is called, not here.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderItem(app: App) {
        val viewModel = target as MarketplaceViewModel
        val onClick = `$onClick` as (App) -> Unit
        val colors = `$colors` as (App) -> Unit
        when (variant) {
            // The two list variants differ only in the codes handed to the wrappers: 1, 2 and 2
            // here against 10, 11 and 5 for variant 1.
            0 -> AppCards.AppCard(
                app = app,
                action = viewModel.actionFor(app),
                progress = viewModel.entryFor(app.id),
                onClick = AppActionWrapper(
                    function = onClick,
                    app = app,
                    actionType = 1
                ),
                onAction = AppActionWrapper(
                    function = colors,
                    app = app,
                    actionType = 2
                ),
                onCommand = AppCommandWrapper(
                    viewModel = viewModel,
                    app = app,
                    commandType = 2
                ),
            )
            else -> AppCards.AppCard(
                app = app,
                action = viewModel.actionFor(app),
                progress = viewModel.entryFor(app.id),
                onClick = AppActionWrapper(
                    function = onClick,
                    app = app,
                    actionType = 10
                ),
                onAction = AppActionWrapper(
                    function = colors,
                    app = app,
                    actionType = 11
                ),
                onCommand = AppCommandWrapper(
                    viewModel = viewModel,
                    app = app,
                    commandType = 5
                ),
            )
        }
    }

    @Composable
    fun renderAction(scope: RowScope) {
        // In this variant the fields are reused with other types: $onClick must hold a Context and
        // $colors a MarketColors. Nothing is drawn while target is null.
        val app = target as App?
        if (app != null) {
            IconButton(
                onClick = MarketActionLambda(scope, app, `$onClick` as Context, 1)
            ) {
                ShareIconContent(`$colors` as MarketColors).invoke()
            }
        }
    }
}
