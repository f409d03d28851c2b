/*
 * Calls DialogHost with target as its navigator for kind 0, and OnboardingScreen with target as
 * its callback for any other kind.
 */
package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.compose.DialogHost
import androidx.navigation.compose.DialogNavigator
import kotlin.jvm.internal.Lambda
import app.ui.screens.OnboardingScreen

// Restarts the composable selected by [kind] with its captured argument.
class RecomposeLambda(
    val target: Any?,
    val changed: Int,
    val kind: Int,
) {
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke() {
    when (kind) {
      // A target of another type throws ClassCastException.
      0 -> DialogHost(target as DialogNavigator)
      else -> OnboardingScreen(target as () -> Unit)
    }
  }
}
