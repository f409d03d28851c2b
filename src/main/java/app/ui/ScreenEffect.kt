package app.ui

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import app.activity.BackDispatcher
import app.channels.ChannelMarkers
import app.channels.ElementChannel
import app.context.ExecutionContext
import app.coroutines.UndeliveredElements
import app.di.CoroutineErrorHandler
import app.navhost.EntryEffectResult
import app.navhost.HostNavigator
import app.ui.entries.EntryFactory
import app.ui.marketplace.DestinationNavigator
import app.ui.marketplace.NavBackStackEntry2
import app.ui.marketplace.NavDestination
import app.ui.screens.CategoryChipItem
import app.ui.theme.MarketColors
import kotlin.jvm.internal.Lambda

/**
 * Behavior depends on mode: 0 and 2 are disposable effects, 1 maps a back stack entry, 3 fills a
 * lazy list, 4 and others handle a throwable.
 */
class ScreenEffect(
    @JvmField val store: Any?,
    @JvmField val entry: Any?,
    @JvmField val extra: Any?,
    @JvmField val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Only mode 0 registers a back callback; every other mode, mode 2 among them, takes the list
     * branch.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (mode) {
        // Registers the callback with the dispatcher for the owner.
        0 -> {
            val wv = store as BackDispatcher
            val psm = entry as LifecycleOwner
            val listener = extra as BackCallback
            wv.addCallback(psm, listener)
            AppDetailTitleLambda(listener)
        }
        // Adds the entry to the list.
        else -> {
            val boxScope = store as SnapshotStateList<NavBackStackEntry2>
            val themeColors = entry as NavBackStackEntry2
            val colorScheme = extra as HostNavigator
            boxScope.add(themeColors)
            EntryEffectResult(colorScheme, themeColors, boxScope)
        }
    }

    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> invoke(arg as DisposableEffectScope)
        // Mode 2 shares the effect entry point with mode 0 but runs the list branch there.
        2 -> invoke(arg as DisposableEffectScope)
        // Maps a back stack entry to the entry for the destination the navigator moves to.
        1 -> {
            val current = arg as NavBackStackEntry2
            var destination = current.destination
            // A destination of another type is treated as absent, which makes the result null.
            if (destination !is NavDestination) destination = null
            val result: NavBackStackEntry2? = destination?.let { dest ->
                val navigator = store as DestinationNavigator
                current.arguments()
                androidx.compose.foundation.text.a_2.B(extra)
                val alternateEntry = navigator.navigate(dest)
                when {
                    alternateEntry == null -> null
                    // When the navigator returns the same destination, the current entry is reused
                    // rather than rebuilt.
                    alternateEntry == dest -> current
                    else -> {
                        val state = navigator.state()
                        val bundle: Bundle = alternateEntry.addDefaultArgs(current.arguments())
                        val controller = state.controller
                        EntryFactory.create(controller.context, alternateEntry, bundle,
                            controller.lifecycleState(), controller.viewModelOwner)
                    }
                }
            }
            result
        }
        3 -> {
            val lazyScope = arg as LazyListScope
            val list = store as List<*>
            val colorScheme = entry as MarketColors
            val onClick = extra as (Any?) -> Any?
            val listLambda = CategoryChipItem(list, colorScheme, onClick)
            // Adds one item per list element, so an empty list adds no items.
            LazyListScope.k(lazyScope, list.size, null, null,
                composableLambdaInstance(-674517692, true, listLambda), 6, null)
            Unit
        }
        4 -> {
            // Modes 4 and others differ only inside invoke(Throwable).
            invoke(arg as Throwable)
            Unit
        }
        else -> {
            invoke(arg as Throwable)
            Unit
        }
    }

    fun invoke(cause: Throwable) {
        when (mode) {
            4 -> {
                if (store !== ChannelMarkers.sentinel) {
                    val handler = (entry as ElementChannel).elementHandler
                    androidx.compose.foundation.text.a_2.B(extra)
                    throw NullPointerException()
                }
            }
            // Reports an element that could not be delivered to the context's error handling.
            else -> {
                val c = store as (Any?) -> Any?
                val context = extra as ExecutionContext
                // A null result means the call completed without error, so nothing is reported.
                val error = UndeliveredElements.callCatching(c, entry, null)
                if (error != null) {
                    CoroutineErrorHandler.handle(context, error)
                }
            }
        }
    }
}
