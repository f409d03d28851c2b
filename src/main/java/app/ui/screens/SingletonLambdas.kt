/*
 * Holds composable lambdas created once and shared: a pause glyph and an empty slot.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object SingletonLambdas {

    val pauseIcon: @Composable () -> Unit = {
        Text("⏸", fontSize = 18.sp)
    }
    val emptySearchLambda: @Composable () -> Unit = {}
}
