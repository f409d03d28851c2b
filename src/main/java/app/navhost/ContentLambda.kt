@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.market.navigation.ConfirmDownloadLambda
import app.market.navigation.StateResetAction
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.ui.screens.AppActionWrapper
import app.ui.screens.CarouselButton
import app.ui.screens.CategoryTitleLambda
import app.ui.screens.ClearButtonLabel
import app.ui.screens.ColorsContent
import app.ui.screens.MarketplaceActionLambda
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors
import app.ui.theme.MarketShapes
import app.ui.theme.MarketTypography

// Composable body selected by [kind]; [first] and [second] hold the captured values of that body.
class ContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) {

  /**
   * Stores scope as [first] and entry as [second], the order kind 1 reads them back in.
   */
  constructor(entry: NavBackStackEntry, scope: AnimatedContentScope) : this(1, scope, entry)

  @Suppress("UNCHECKED_CAST")
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  operator fun invoke() {
    // Each kind casts [first] and [second] to the types its own body expects. A mismatched pair
    // throws ClassCastException when invoked, not when constructed.
    when (kind) {
      // Kinds 0 and 1 run a destination's content, which navigation-compose keeps internal
      // (DialogHost.kt:66, NavHost.kt:306); the file-level suppression reaches it.
      0 -> (first as DialogNavigator.Destination).content.invoke(second as NavBackStackEntry)
      1 -> {
          val entry = second as NavBackStackEntry
          val destination = entry.destination
          // Throws ClassCastException when the entry's destination is not a ComposeNavigator.Destination.
          val composeDestination = destination as ComposeNavigator.Destination
          val scope = first as AnimatedContentScope
          // Kind 1 is the only kind that passes the animation scope through together with the
          // entry.
          composeDestination.content.invoke(scope, entry)
      }
      // The category screen's top bar (CategoryScreen.kt:63): the title and the back button.
      2 -> {
          // Reads the value supplied by the nearest enclosing provider of LocalMarketColors.
          val colors = MarketColors.current
          TopAppBar(
              title = { CategoryTitleLambda(first as String)() },
              navigationIcon = { ConfirmDownloadLambda(second as () -> Unit, 1)() },
              colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.topBar),
          )
      }
      // The featured carousel's button (HomeScreen.kt:409).
      3 -> {
          // A new wrapper around the app action and app is built on every run of this body.
          CarouselButton(AppActionWrapper(first as (App) -> Unit, second as App, 4))
      }
      // The Settings screen's clear-downloads dialog (SettingsScreen.kt:310 and 316): confirm and
      // dismiss buttons.
      4 -> {
          // The click action is a new MarketplaceActionLambda on every run. It is built from the
          // view model in [first] and the state in [second].
          TextButton(MarketplaceActionLambda(first as MarketplaceViewModel, second as MutableState<*>, 1)) {
              ClearButtonLabel.instance(this)
          }
      }
      5 -> {
          val state = first as MutableState<Boolean?>
          // Remembered click action, created once per composition slot, so later runs reuse it
          // even if [first] holds a different state.
          val onClick = remember { StateResetAction(state, 2) }
          TextButton(onClick) { ColorsContent(second as ColorTokens, 0)(this) }
      }
      // MarketTheme's MaterialTheme (Theme.kt:111): [first] is the colour scheme, [second] the content.
      else -> {
          val typography: Typography = MarketTypography
          val shapes: Shapes = MarketShapes
          // Typography and shapes always come from MarketTypography and MarketShapes. Only the
          // color scheme and the content vary per instance.
          MaterialTheme(first as ColorScheme, shapes, typography, second as @Composable () -> Unit)
      }
    }
  }
}
