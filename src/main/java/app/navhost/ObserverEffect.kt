package app.navhost

import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Lambda
import app.navhost.p_2
import app.navhost.q_2

class ObserverEffect(
    val entry: k1.l_2,
    val backStack: List<k1.l_2>,
    val enabled: Boolean,
) : Lambda<Any>(1), (DisposableEffectScope) -> Any {
  override fun invoke(scope: DisposableEffectScope): Any {
    // Each run of the effect creates a new observer and adds it to entry.l.
    val observer = q_2(entry, backStack, enabled)
    entry.l.addObserver(observer)
    return p_2(0, entry, observer)
  }
}
