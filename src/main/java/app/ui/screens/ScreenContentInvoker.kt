package app.ui.screens

import androidx.compose.runtime.Composable

import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

import app.di.SearchScreen
import app.ui.common.AppClickHandler
import app.ui.common.ComposableFunction0

// kind 0 shows the detail screen for the app id in argument, 1 the search screen.
internal class ScreenContentInvoker private constructor(
    private val kind: Int,
    private val viewModel: MarketplaceViewModel,
    private val onAppClick: AppClickHandler,
    private val dispatchPrimary: AppClickHandler,
    private val onLocaleChanged: ComposableFunction0,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val argument: Any?,
) {
    /**
     * Detail form: argument carries the app id as a String.
     */
    constructor(
        viewModel: MarketplaceViewModel,
        argument: String,
        onAppClick: AppClickHandler,
        dispatchPrimary: AppClickHandler,
        onLocaleChanged: ComposableFunction0,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(
        kind = 0,
        viewModel = viewModel,
        onAppClick = onAppClick,
        dispatchPrimary = dispatchPrimary,
        onLocaleChanged = onLocaleChanged,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
        argument = argument,
    )

    /**
     * Search form: argument is a composable lambda that never reaches SearchScreen.
     */
    constructor(
        viewModel: MarketplaceViewModel,
        onAppClick: AppClickHandler,
        dispatchPrimary: AppClickHandler,
        onLocaleChanged: ComposableFunction0,
        argument: ComposableFunction0,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(
        kind = 1,
        viewModel = viewModel,
        onAppClick = onAppClick,
        dispatchPrimary = dispatchPrimary,
        onLocaleChanged = onLocaleChanged,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
        argument = argument,
    )

    @Composable
    operator fun invoke() {
        // The cast on argument holds only because kind is set by these constructors alone, and
        // the primary one is private; any kind but 0 shows the search screen.
        when (kind) {
            // AppDetailScreen takes a back callback, which nothing here holds, and no composable.
            0 -> AppDetailScreen(viewModel, argument as String, {}, dispatchPrimary, false)
            else -> SearchScreen(viewModel, onAppClick, dispatchPrimary)
        }
    }
}
