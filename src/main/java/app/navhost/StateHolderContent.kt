/*
 * Recomposes one of two composables from three captured values. Kind 0 provides a back-stack
 * entry's owners and saveable state around content, and any other kind shows CompactTilesRow with
 * an app list, a click callback and padding.
 */
package app.navhost

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import com.renroro.apps.data.model.App
import kotlin.jvm.internal.Lambda
import app.ui.screens.CompactTilesRow

// Restarts the composable selected by [kind] with its three captured arguments.
class StateHolderContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changed: Int,
    val kind: Int,
) {
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke() {
    when (kind) {
      // first, second and third must be the entry, the state holder and the content, in that
      // order.
      0 ->
          (first as NavBackStackEntry).LocalOwnersProvider(
              second as SaveableStateHolder,
              third as @Composable () -> Unit,
          )
      else ->
          CompactTilesRow(
              first as List<App>,
              second as (App) -> Unit,
              third as PaddingValues,
          )
    }
  }
}
