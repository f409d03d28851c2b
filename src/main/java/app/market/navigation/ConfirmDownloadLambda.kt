/*
 * Holds two callable bodies chosen by functionId: a two-argument invoke and a composable
 * no-argument invoke. With functionId 2 or above, the two-argument invoke is a fold step over a
 * coroutine context. It checks each element against the context of the SafeCollector held in
 * target and counts the matches. With 0 or 1 the two-argument form throws, and the composable
 * invoke draws either a cellular-data download prompt for an App or a back IconButton wired to a
 * callback. target carries whatever the chosen body needs, and a cast fails if its type does not
 * match functionId.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.market.navigation

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.screens.ArrowBackIcon
import com.renroro.apps.data.model.App
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class ConfirmDownloadLambda : Function2<Any?, Any?, Any?> {
	constructor(target: Any?, functionId: Int) {
		this.target = target
		this.functionId = functionId
	}

	// functionId: 0..2

	val target: Any?
	val functionId: Int

	override fun invoke(
		first: Any?,
		second: Any?,
	): Any? {
		// Ids 0 and 1 are composable bodies, so only the remaining ids do work in this form.
		return when (functionId) {
			0 -> {
				// The composable body is reached through the no-argument invoke.
				throw UnsupportedOperationException("composable: call invoke()")
				Unit
			}
			1 -> {
				// The composable body is reached through the no-argument invoke.
				throw UnsupportedOperationException("composable: call invoke()")
				Unit
			}
			else -> {
				// Counts matching context elements and rejects emissions from a foreign coroutine
				val accepted = (first as Number).toInt()
				val element = second as CoroutineContext.Element
				val key = element.key
				// Finds the element with the same key in the collector's own context, or null when
				// that context has none.
				val collectElement = (target as SafeCollector<*>).collectContext[key]
				if (key === Job) {
					val collectJob = collectElement as Job?
					var emissionParentJob = element as Job?
					while (true) {
						if (emissionParentJob == null) {
							break
						}
						if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
							break
						}
						emissionParentJob = emissionParentJob.parent
					}
					// Stopping anywhere other than the collecting Job means the emission comes
					// from a different coroutine, so it is rejected with an exception.
					if (emissionParentJob !== collectJob) {
						throw IllegalStateException(
							"Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
								emissionParentJob + ", expected child of " + collectJob +
								".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
						)
					}
					// A Job counts only when the collector has one. When both are null, the walk
					// ends at null, matches, and leaves the count unchanged.
					if (collectJob != null) accepted + 1 else accepted
				} else {
					// Other keys must hold the very same instance. After 3 matches, a different
					// element returns Int.MIN_VALUE instead of 4, and later matches add 1 to that.
					if (element !== collectElement) Int.MIN_VALUE else accepted + 1
				}
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun invoke(composer: Composer = currentComposer, changed: Int = 0) {
		when (functionId) {
			0 -> {
				// Skips when the changed flags mask to 2 and the composer allows skipping. For
				// example, changed 2 gives 2 and 0xb = 2 and may skip, while changed 3 gives 3 and
				// runs the body.
				if ((changed and 0xb) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					if (isTraceInProgress()) {
						traceEventStart(
							2095097384,
							changed,
							-1,
							"com.renroro.apps.ui.navigation.MarketApp.<anonymous>.<anonymous> (MarketNav.kt:203)"
						)
					}
					// target must be the App here. The prompt shows its name and size label.
					val app = target as App
					Text(
						text = app.displayName + " is " + app.sizeLabel() +
							". You're on cellular data \u2014 download anyway?"
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				}
			}
			else -> {
				if ((changed and 0xb) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					if (isTraceInProgress()) {
						traceEventStart(
							-1679981104,
							changed,
							-1,
							"com.renroro.apps.ui.screens.CategoryScreen.<anonymous>.<anonymous> (CategoryScreen.kt:68)"
						)
					}
					// target must be a () -> Unit here. It becomes the button's click handler, and
					// a back arrow icon is drawn inside the button.
					IconButton(
						onClick = target as () -> Unit,
						content = { ArrowBackIcon()() }
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				}
			}
		}
	}
}
