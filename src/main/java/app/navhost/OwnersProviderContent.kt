@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.BackStackEntryIdViewModel
import java.lang.ref.WeakReference

class OwnersProviderContent(
    val saveableStateHolder: SaveableStateHolder,
    val content: @Composable () -> Unit,
    val changed: Int,
    val kind: Int,
) {
  @Composable
  operator fun invoke() {
    when (kind) {
      0 -> saveableStateHolder.SaveableStateProvider(content)
      else -> saveableStateHolder.SaveableStateProvider(content)
    }
  }
}

// navigation-compose's private SaveableStateProvider (NavBackStackEntryProvider.kt), which both kinds
// run: the entry's saveable state is keyed by the id its BackStackEntryIdViewModel keeps.
@Composable
private fun SaveableStateHolder.SaveableStateProvider(content: @Composable () -> Unit) {
  val viewModel = viewModel<BackStackEntryIdViewModel>()
  viewModel.saveableStateHolderRef = WeakReference(this)
  SaveableStateProvider(viewModel.id, content)
}
