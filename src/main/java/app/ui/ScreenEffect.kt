/*
 * ScreenEffect is a single function object whose mode picks one of several behaviours, with store,
 * entry and extra cast to different types in each mode. Modes 0 and 2 act as disposable effects: 0
 * registers a back callback, and 2 keeps a dialog back stack entry in a snapshot list; each undoes
 * its work on dispose. Mode 1 maps a back stack entry through a navigator, and mode 3 fills a lazy
 * list with category chips. Mode 4 and every other mode treat the argument as a failure cause and
 * hand an undelivered element to a handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.compose.DialogNavigator
import app.ui.screens.CategoryChipItem
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.Category
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import kotlinx.coroutines.selects.SelectInstance

class ScreenEffect(
    @JvmField val store: Any?,
    @JvmField val entry: Any?,
    @JvmField val extra: Any?,
    @JvmField val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Modes 0 and 2 reach this through the single-argument invoke, and mode 2 lands in the else
     * branch. Each registration is paired with its removal in onDispose, so it lasts only while
     * the effect stays in composition.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (mode) {
        // Registers the callback with the dispatcher for the owner.
        0 -> {
            val dispatcher = store as OnBackPressedDispatcher
            val owner = entry as LifecycleOwner
            val listener = extra as OnBackPressedCallback
            dispatcher.addCallback(owner, listener)
            scope.onDispose { listener.remove() }
        }
        // Adds the entry to the list.
        else -> {
            val dialogEntries = store as SnapshotStateList<NavBackStackEntry>
            val backStackEntry = entry as NavBackStackEntry
            val dialogNavigator = extra as DialogNavigator
            dialogEntries.add(backStackEntry)
            // DialogNavigator.onTransitionComplete is internal; the file-level suppression reaches it.
            scope.onDispose {
                dialogNavigator.onTransitionComplete(backStackEntry)
                dialogEntries.remove(backStackEntry)
            }
        }
    }

    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> invoke(arg as DisposableEffectScope)
        2 -> invoke(arg as DisposableEffectScope)
        // Maps a back stack entry to the entry for the destination the navigator moves to.
        1 -> {
            val current = arg as NavBackStackEntry
            var destination: NavDestination? = current.destination
            if (destination !is NavDestination) destination = null
            // A null destination gives a null result, and the navigator is then never called.
            val result: NavBackStackEntry? = destination?.let { dest ->
                val navigator = store as Navigator<NavDestination>
                // [entry] holds the navigation options and [extra] the navigator extras.
                val newDestination = navigator.navigate(
                    dest, current.arguments, entry as NavOptions?, extra as Navigator.Extras?)
                // There are three outcomes. If the navigator returns null, the result is null. If
                // it returns the same destination, the current entry is reused unchanged. If it
                // returns any other destination, a new entry is built for it.
                when {
                    newDestination == null -> null
                    newDestination == dest -> current
                    else -> {
                        // The new destination's default argument values are merged with the
                        // current arguments, and arguments already present keep their values.
                        val bundle: Bundle? = newDestination.addInDefaultArgs(current.arguments)
                        // The navigator's state, which creates the entry, is protected: the new entry
                        // copies [current] (same controller, lifecycle and view model store) and takes
                        // the new destination.
                        NavBackStackEntry(current, bundle).also { it.destination = newDestination }
                    }
                }
            }
            result
        }
        3 -> {
            val lazyScope = arg as LazyListScope
            val list = store as List<*>
            val colors = entry as MarketColors
            val onClick = extra as (Any?) -> Any?
            val chipItem = CategoryChipItem(list as List<Category>, colors, onClick as (Category) -> Unit)
            // One chip is emitted for each index from 0 to list.size - 1. The chip item receives
            // the item scope and that index.
            lazyScope.items(list.size) { chipItem(this, it) }
            Unit
        }
        // Mode 4 and the fallback both route to the Throwable overload, which branches on mode
        // again.
        4 -> {
            invoke(arg as Throwable)
            Unit
        }
        else -> {
            invoke(arg as Throwable)
            Unit
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    fun invoke(cause: Throwable) {
        when (mode) {
            4 -> {
                // The closed-channel marker means there is no element to hand back, so the handler
                // is skipped.
                if (store !== CHANNEL_CLOSED) {
                    val handler = (entry as BufferedChannel<Any?>).onUndeliveredElement
                    // This step needs the channel to have an undelivered-element handler. The
                    // handler receives the stored element together with the select's context.
                    handler!!.callUndeliveredElement(store, (extra as SelectInstance<*>).context)
                }
            }
            // Reports an element that could not be delivered to the context's error handling.
            else -> {
                val onUndelivered = store as (Any?) -> Any?
                val context = extra as CoroutineContext
                // The catching variant returns the handler's exception instead of throwing it, and
                // returns null when the handler succeeds.
                val error = (onUndelivered as (Any?) -> Unit).callUndeliveredElementCatchingException(entry, null)
                if (error != null) {
                    handleCoroutineException(context, error)
                }
            }
        }
    }
}
