package app.market.navigation

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * With id 0 this draws the dismiss button. Any other id stores its first argument into the
 * captured state as a Float, so 3 becomes 3.0f.
 */
class SliderStateLambda : Function2<Any?, Any?, Unit> {
	constructor(mutableState: MutableState<*>, functionId: Int) {
		this.target = mutableState
		this.functionId = functionId
	}

	// functionId: 0..1

	val target: MutableState<*>
	val functionId: Int

	@Suppress("UNCHECKED_CAST")
	override fun invoke(
		p1: Any?,
		p2: Any?,
	) {
		// Id 0 is composable: callers use the no-argument invoke.
		val range = (p1 as Number).toFloat()
		val pos = target as MutableState<Float>
		pos.value = range
	}

	@Composable
	operator fun invoke() {
		// The click handler is created once and kept across recompositions
		val onClick = remember { SliderValueLambda(target, 1) }
		TextButton(
			onClick = onClick,
			content = CancelButtonLabel
		)
	}
}
