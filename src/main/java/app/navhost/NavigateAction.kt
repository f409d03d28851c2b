package app.navhost

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

// Pops the back stack or navigates to a top-level route, depending on [kind].
class NavigateAction(
    val navController: NavHostController,
    val kind: Int,
) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    // Kinds 0, 5, 6 and every unlisted value pop the back stack. Kinds 3 and 7 both navigate to "downloads".
    when (kind) {
      0 -> navController.popBackStack()
      1 -> navController.navigate("search")
      2 -> navController.navigate("updates")
      3 -> navController.navigate("downloads")
      4 -> navController.navigate("settings")
      5 -> navController.popBackStack()
      6 -> navController.popBackStack()
      7 -> navController.navigate("downloads")
      else -> navController.popBackStack()
    }
  }
}
