package app.navhost

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import kotlin.jvm.internal.Lambda
import screens.AppDetailItem
import app.ui.screens.CategoriesScreen
import screens.CategoryTile
import screens.DetailRow
import screens.TitleBlock

// Restarts the composable selected by [kind] with its two captured arguments.
class DelegatingComposable(
    val first: Any?,
    val second: Any?,
    val changed: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, flags: Int) {
    // [first] and [second] must match the parameter types of the composable chosen by [kind]; a
    // wrong pair throws ClassCastException. Every branch sets bit 0 of [changed] so the restarted
    // call runs.
    when (kind) {
      0 ->
          z4.b0_2.b(
              first as List<k1.l_2>,
              second as Collection<k1.l_2>,
              composer,
              updateChangedFlags(changed or 1),
          )
      // The Int argument may be null.
      1 -> AppDetailItem(first as App, second as Int?, composer, updateChangedFlags(changed or 1))
      2 -> DetailRow(first as String, second as String, composer, updateChangedFlags(changed or 1))
      3 ->
          CategoriesScreen(
              first as MarketplaceViewModel,
              second as (Category) -> Unit,
              composer,
              updateChangedFlags(changed or 1),
          )
      4 -> CategoryTile(first as Category, second as () -> Unit, composer, updateChangedFlags(changed or 1))
      else -> TitleBlock(first as String, second as () -> Unit, composer, updateChangedFlags(changed or 1))
    }
  }
}
