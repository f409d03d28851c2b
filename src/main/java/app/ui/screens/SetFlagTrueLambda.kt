package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagTrueLambda(private val flag: MutableState<Boolean>, private val count: Int) {
    operator fun invoke() {
        // Only a positive count sets the flag; it is never reset to false.
        if (count > 0) { flag.value = true }
    }
}
