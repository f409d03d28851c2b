package app.navhost

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class ObserverEffect(
    val entry: NavBackStackEntry,
    val visibleEntries: MutableList<NavBackStackEntry>,
    val isInspecting: Boolean,
) : Lambda<Any>(1), (DisposableEffectScope) -> Any {
  override fun invoke(scope: DisposableEffectScope): Any {
    // Each run of the effect creates a new observer and adds it to entry.lifecycle.
    val observer = LifecycleEventObserver { _, event ->
      // [isInspecting] (inspection mode) shows the entry at once; ON_START adds it, ON_STOP removes it.
      if (isInspecting && !visibleEntries.contains(entry)) visibleEntries.add(entry)
      if (event == Lifecycle.Event.ON_START && !visibleEntries.contains(entry)) visibleEntries.add(entry)
      if (event == Lifecycle.Event.ON_STOP) visibleEntries.remove(entry)
    }
    entry.lifecycle.addObserver(observer)
    return scope.onDispose { entry.lifecycle.removeObserver(observer) }
  }
}
