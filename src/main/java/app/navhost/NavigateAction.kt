package app.navhost

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

// Pops the back stack or navigates to a top-level route, depending on [kind].
class NavigateActionLambda(
    val navController: NavHostController,
    val kind: Int,
) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    val controller: NavController = navController
    // Kinds 0, 5, 6 and every unlisted value pop the back stack. Kinds 3 and 7 both navigate to "downloads".
    when (kind) {
      0 -> controller.popBackStack()
      1 -> controller.navigate("search")
      2 -> controller.navigate("updates")
      3 -> controller.navigate("downloads")
      4 -> controller.navigate("settings")
      5 -> controller.popBackStack()
      6 -> controller.popBackStack()
      7 -> controller.navigate("downloads")
      else -> controller.popBackStack()
    }
  }
}
