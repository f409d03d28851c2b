/*
 * Reads intentState.value during composition and passes it, with a reset callback, to
 * MarketScreenContent inside MarketTheme.
 */
package com.renroro.apps

import androidx.compose.runtime.Composable
import androidx.lifecycle.DeferredCall
import app.market.navigation.MarketScreenContent
import app.ui.theme.MarketTheme

/**
 * MainActivity's content: the app in its theme, opening the launch target the activity parsed and
 * resetting it once handled.
 */
@Composable
fun MainContent(activity: MainActivity) {
    MarketTheme {
        MarketScreenContent(activity.intentState.value, { DeferredCall(activity, 6)() }, 0)()
    }
}
