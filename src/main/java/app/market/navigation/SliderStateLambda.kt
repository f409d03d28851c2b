/*
 * Binds a MutableState to one of two bodies chosen by functionId. Id 0 is a composable that draws
 * a cancel TextButton whose click handler is built on that state and remembered. Id 1 is a plain
 * setter that writes a Float into the state. Both ids share the same two loosely typed parameters.
 * For id 0 these are the composer and changed flags, and for id 1 the new value.
 */
package app.market.navigation

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class SliderStateLambda {
	constructor(mutableState: MutableState<*>, functionId: Int) {
		this.target = mutableState
		this.functionId = functionId
	}

	// functionId: 0..1

	val target: MutableState<*>
	val functionId: Int

	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun invoke(
		p1: Any? = currentComposer,
		p2: Any? = 0,
	) {
		when (functionId) {
			0 -> {
				val composer = p1 as Composer
				val changed = (p2 as Number).toInt()
				// Skips when changed masks to 2 and the composer allows skipping. For example,
				// changed 2 may skip, while changed 0 runs the body.
				if ((changed and 0xb) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					if (isTraceInProgress()) {
						traceEventStart(
							1347262181,
							changed,
							-1,
							"com.renroro.apps.ui.navigation.MarketApp.<anonymous>.<anonymous> (MarketNav.kt:215)"
						)
					}
					// The click handler is created once and kept across recompositions
					composer.startReplaceableGroup(788466110)
					// The first composition finds Composer.Empty and stores a ClearStateAction for
					// target. Later compositions reuse that stored handler.
					var remembered = composer.rememberedValue()
					if (remembered === Composer.Empty) {
						remembered = ClearStateAction(target, 1)
						composer.updateRememberedValue(remembered)
					}
					val onClick = remembered as () -> Unit
					composer.endReplaceableGroup()
					TextButton(
						onClick = onClick,
						content = CancelButtonLabel
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				}
			}
			else -> {
				// Any Number is accepted and converted, so an Int 1 is stored as 1.0f.
				val value = (p1 as Number).toFloat()
				val floatState = target as MutableState<Float>
				floatState.value = value
			}
		}
	}
}
