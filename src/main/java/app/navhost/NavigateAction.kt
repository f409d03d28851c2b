package app.navhost

import kotlin.jvm.internal.Lambda

// Pops the back stack or navigates to a top-level route, depending on [kind].
class NavigateAction(
    val navController: k1.i0_2,
    val kind: Int,
) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    val controller: k1.v_2 = navController
    // Kinds 0, 5, 6 and every unlisted value call l(). Kinds 3 and 7 both navigate to "downloads".
    when (kind) {
      0 -> controller.l()
      1 -> k1.v_2.k(controller, "search", null, 6)
      2 -> k1.v_2.k(controller, "updates", null, 6)
      3 -> k1.v_2.k(controller, "downloads", null, 6)
      4 -> k1.v_2.k(controller, "settings", null, 6)
      5 -> controller.l()
      6 -> controller.l()
      7 -> k1.v_2.k(controller, "downloads", null, 6)
      else -> controller.l()
    }
  }
}
