package app.navhost

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class ObserverEffect(
    val entry: NavBackStackEntry,
    val backStack: MutableList<NavBackStackEntry>,
    val enabled: Boolean,
) : Lambda<Any>(1), (DisposableEffectScope) -> Any {
  override fun invoke(scope: DisposableEffectScope): Any {
    // Each run of the effect creates a new observer and adds it to entry.lifecycle.
    val observer = LifecycleEventObserver { _, event ->
      // [enabled] (inspection mode) shows the entry at once; ON_START adds it, ON_STOP removes it.
      if (enabled && !backStack.contains(entry)) backStack.add(entry)
      if (event == Lifecycle.Event.ON_START && !backStack.contains(entry)) backStack.add(entry)
      if (event == Lifecycle.Event.ON_STOP) backStack.remove(entry)
    }
    entry.lifecycle.addObserver(observer)
    return scope.onDispose { entry.lifecycle.removeObserver(observer) }
  }
}
