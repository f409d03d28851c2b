/*
 * Runs one of several composable bodies chosen by kind, each reading its two captured values from
 * first and second with unchecked casts. Kinds 0 and 1 run a dialog's or a navigation
 * destination's content, kinds 2 to 5 build a top app bar, a carousel button and two text buttons,
 * and every other kind wraps content in MaterialTheme. Every branch keeps the same order: the skip
 * check, then the trace start, the body and the trace end.
 */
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.market.navigation.ConfirmDownloadLambda
import app.market.navigation.StateResetAction
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import kotlin.jvm.internal.Lambda
import app.ui.screens.AppActionWrapper
import app.ui.screens.CarouselButton
import app.ui.screens.CategoryTitleLambda
import app.ui.screens.ClearButtonLabel
import app.ui.screens.CancelLabelContent
import app.ui.screens.MarketplaceActionLambda
import app.ui.theme.ColorTokens
import app.ui.theme.LocalMarketColors
import app.ui.theme.MarketShapes
import app.ui.theme.MarketTypography

// Composable body selected by [kind]; [first] and [second] hold the captured values of that body.
class ContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) {

  /**
   * Builds kind 1 with the scope as first and the entry as second, the order that branch casts
   * them in.
   */
  constructor(entry: NavBackStackEntry, scope: AnimatedContentScope) : this(1, scope, entry)

  /**
   * Invoking with the defaults gives flags 0, and 0 and 0xb is 0, not 2, so no branch skips and
   * the body always runs.
   */
  @Suppress("UNCHECKED_CAST")
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  operator fun invoke(composer: Composer = currentComposer, flags: Int = 0) {
    // A kind with no branch of its own, such as 6 or -1, falls to the theme branch at the end.
    when (kind) {
      // Kinds 0 and 1 run a destination's content, which navigation-compose keeps internal
      // (DialogHost.kt:66, NavHost.kt:306); the file-level suppression reaches it.
      0 -> {
        // Skipping leaves the last output in place, so the captured values are not read at all.
        if ((flags and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Trace events are written only while a trace is recording, and each start here is
          // matched by the end after the body.
          if (isTraceInProgress()) {
            traceEventStart(
                -497631156,
                flags,
                -1,
                "androidx.navigation.compose.DialogHost.<anonymous>.<anonymous>.<anonymous> (DialogHost.kt:66)",
            )
          }
          (first as DialogNavigator.Destination).content.invoke(second as NavBackStackEntry)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      1 -> {
        if ((flags and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -1425390790,
                flags,
                -1,
                "androidx.navigation.compose.NavHost.<anonymous>.<anonymous> (NavHost.kt:306)",
            )
          }
          val entry = second as NavBackStackEntry
          val destination = entry.destination
          // Throws ClassCastException when the entry's destination is not a ComposeNavigator.Destination.
          val composeDestination = destination as ComposeNavigator.Destination
          val scope = first as AnimatedContentScope
          // The destination's content receives the animation scope and the entry together.
          composeDestination.content.invoke(scope, entry)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      2 -> {
        if ((flags and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -1462630518,
                flags,
                -1,
                "com.renroro.apps.ui.screens.CategoryScreen.<anonymous> (CategoryScreen.kt:63)",
            )
          }
          // The title reads first as a String and the navigation icon reads second as the click
          // callback. Both are wrapped as composable lambdas that TopAppBar calls in its own
          // slots.
          val title = @Composable { CategoryTitleLambda(first as String)() }
          val navigationIcon =
              @Composable { ConfirmDownloadLambda(second as () -> Unit, 1)() }
          val defaults = TopAppBarDefaults
          // The colour lookup sits in its own replaceable group. Its start and end must stay
          // paired, or the composer's group structure is broken for the rest of the composition.
          composer.startReplaceableGroup(-1822952390)
          if (isTraceInProgress()) {
            traceEventStart(
                -1822952390,
                6,
                -1,
                "com.renroro.apps.ui.theme.MarketColors.<get-current> (Color.kt:95)",
            )
          }
          // Reads the nearest provided market colours, and the bar's container colour comes from
          // their topBar value.
          val colors = LocalMarketColors.current
          if (isTraceInProgress()) {
            traceEventEnd()
          }
          composer.endReplaceableGroup()
          TopAppBar(
              title,
              navigationIcon = navigationIcon,
              colors = defaults.topAppBarColors(containerColor = colors.topBar),
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      3 -> {
        if ((flags and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -175008263,
                flags,
                -1,
                "com.renroro.apps.ui.screens.FeaturedCarousel.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:409)",
            )
          }
          // first is the app action and second is the app it acts on. Both go to AppActionWrapper
          // with 4 as its kind, and the wrapper becomes the button's argument.
          CarouselButton(AppActionWrapper(first as (App) -> Unit, second as App, 4))
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      4 -> {
        if ((flags and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                1207342601,
                flags,
                -1,
                "com.renroro.apps.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:310)",
            )
          }
          // The click action is built from first as the view model and second as the state, with
          // kind 1. The label is ClearButtonLabel's shared instance, run in the button's row
          // scope.
          TextButton(
              MarketplaceActionLambda(first as MarketplaceViewModel, second as MutableState<*>, 1),
              content = { ClearButtonLabel.instance(this) },
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      5 -> {
        if ((flags and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                1617952967,
                flags,
                -1,
                "com.renroro.apps.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:316)",
            )
          }
          composer.startReplaceableGroup(128269707)
          val state = first as MutableState<*>
          // Remembered click action, created once per composition slot
          var remembered = composer.rememberedValue()
          // Composer.Empty means the slot was never filled, which is true only on the first
          // composition here. Later recompositions reuse the stored action, so it keeps the state
          // object it was built with even if first changes.
          if (remembered == Composer.Empty) {
            remembered = StateResetAction(state as MutableState<Boolean?>, 2)
            composer.updateRememberedValue(remembered)
          }
          val onClick = remembered as () -> Unit
          composer.endReplaceableGroup()
          // The cancel label reads second as the colour tokens and runs in the button's row scope.
          TextButton(
              onClick,
              content = { CancelLabelContent(second as ColorTokens, 0)(this) },
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      else -> {
        if ((flags and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                1623309982,
                flags,
                -1,
                "com.renroro.apps.ui.theme.MarketTheme.<anonymous> (Theme.kt:111)",
            )
          }
          // The theme always uses the market typography and shapes. Only the colour scheme from
          // first and the content from second vary per instance.
          val typography: Typography = MarketTypography
          val shapes: Shapes = MarketShapes
          MaterialTheme(
              first as ColorScheme,
              shapes,
              typography,
              second as @Composable () -> Unit,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
    }
  }
}
