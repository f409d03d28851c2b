package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagTrueLambda(private val flag: MutableState<Boolean>, private val threshold: Int) {
    operator fun invoke() {
        // Only a positive threshold sets the flag; it is never reset to false.
        if (threshold > 0) { flag.value = true }
    }
}
