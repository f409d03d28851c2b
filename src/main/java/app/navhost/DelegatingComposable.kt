package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.navigation.NavBackStackEntry
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import kotlin.jvm.internal.Lambda
import app.ui.screens.AppTitleBlock
import app.ui.screens.CategoriesScreen
import app.ui.screens.CategoryTile
import app.ui.screens.DetailRow
import app.ui.screens.SmallGoldButton

// Restarts the composable selected by [kind] with its two captured arguments.
class DelegatingComposable(
    val first: Any?,
    val second: Any?,
    val changed: Int,
    val kind: Int,
) {
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke() {
    // [first] and [second] must match the parameter types of the composable chosen by [kind]; a
    // wrong pair throws ClassCastException.
    when (kind) {
      // navigation-compose's PopulateVisibleList (DialogHost.kt) is internal: its body, with
      // ObserverEffect as the effect of each entry in transition.
      0 -> {
          val isInspecting = LocalInspectionMode.current
          (second as Collection<NavBackStackEntry>).forEach { entry ->
              DisposableEffect(entry.lifecycle) {
                  val effect = ObserverEffect(entry, first as MutableList<NavBackStackEntry>, isInspecting)
                  effect(this) as DisposableEffectResult
              }
          }
      }
      // The Int argument may be null.
      1 -> AppTitleBlock(first as App, second as Int?)
      2 -> DetailRow(first as String, second as String)
      3 ->
          CategoriesScreen(
              first as MarketplaceViewModel,
              second as (Category) -> Unit,
          )
      4 -> CategoryTile(first as Category, second as () -> Unit)
      else -> SmallGoldButton(first as String, second as () -> Unit)
    }
  }
}
