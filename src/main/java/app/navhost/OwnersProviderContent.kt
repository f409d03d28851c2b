/*
 * Wraps content in the saveable state of a back-stack entry, keyed by an id held in a
 * BackStackEntryIdViewModel. Kind 0 adds the skip check and tracing around the call, and any other
 * kind calls the provider directly on every invocation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.BackStackEntryIdViewModel
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class OwnersProviderContent(
    val saveableStateHolder: SaveableStateHolder,
    val content: @Composable () -> Unit,
    val changed: Int,
    val kind: Int,
) {
  @Composable
  operator fun invoke(composer: Composer = currentComposer, flags: Int = 0) {
    when (kind) {
      0 -> {
        if ((flags and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -52928304,
                flags,
                -1,
                "androidx.navigation.compose.LocalOwnersProvider.<anonymous> (NavBackStackEntryProvider.kt:51)",
            )
          }
          // Resolves to the one-argument private extension below, not to the holder's two-argument
          // member.
          saveableStateHolder.SaveableStateProvider(content)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      else -> saveableStateHolder.SaveableStateProvider(content)
    }
  }
}

// navigation-compose's private SaveableStateProvider (NavBackStackEntryProvider.kt), which both kinds
// run: the entry's saveable state is keyed by the id its BackStackEntryIdViewModel keeps.
@Composable
private fun SaveableStateHolder.SaveableStateProvider(content: @Composable () -> Unit) {
  val viewModel = viewModel<BackStackEntryIdViewModel>()
  // The holder is held only weakly, so the view model does not keep it from being collected.
  viewModel.saveableStateHolderRef = WeakReference(this)
  // Content provided again under the same id gets back the state saved for it.
  SaveableStateProvider(viewModel.id, content)
}
