/*
 * Runs one of several small jobs, chosen by kind when the object is built, each time it is
 * invoked. Kind 0 fetches a ViewModelStoreOwner's saved-state handles view model, 1 a
 * NavController's navInflater, 2 a new NavHostController, and 5 an empty slot array sized to a
 * flow array. Kinds 6 and 7 run side effects through runEffect. The file-wide suppression lets it
 * reach members that the lifecycle and navigation libraries keep internal. The subject must have
 * the type its kind expects, or the cast fails with ClassCastException; runEffect catches that
 * failure only in its else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.work.impl.constraints.ConstraintsState
import app.di.LaunchTarget
import app.ui.theme.ColorTokens
import com.renroro.apps.MainActivity
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow

/**
 * A zero-argument function whose result depends on kind; values of kind matched by no branch return subject
 * unchanged.
 */
class DeferredCall(@JvmField val subject: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // SavedStateHandlesProvider's view model; SavedStateHandlesVM is internal to lifecycle.
        0 -> (subject as ViewModelStoreOwner).savedStateHandlesVM
        1 -> (subject as NavController).navInflater
        // rememberNavController's controller (createNavController, private to navigation-compose).
        2 -> NavHostController(subject as Context).apply {
            // The graph navigator gets the same provider, so it can find the composable and dialog
            // navigators added next when a graph is navigated.
            navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        5 -> {
            val flows = subject as Array<Flow<ConstraintsState>>
            // One null slot per flow; an empty flow array gives an empty slot array.
            arrayOfNulls<ConstraintsState>(flows.size)
        }
        // Kinds 6 and 7 share runEffect, which branches on kind again: 6 sets the intent state and
        // 7 takes the else branch.
        6 -> { runEffect(); Unit }
        7 -> { runEffect(); Unit }
        else -> subject
    }

    /**
     * [kind] 6: sets [MainActivity.intentState] to a fresh [LaunchTarget].
     * Otherwise: colors the status bar of the view's activity and updates its bars, ignoring failures.
     */
    fun runEffect() {
        when (kind) {
            6 -> {
                (subject as MainActivity).intentState.value = LaunchTarget()
            }
            else -> {
                try {
                    // Throws ClassCastException when the view's context is not an Activity; the
                    // catch below swallows it and leaves the bars unchanged.
                    val window: Window = ((subject as View).context as Activity).window
                    window.statusBarColor = ColorTokens.statusBarColor.toArgb()
                    val view = subject as View
                    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
                } catch (ignored: Exception) {}
            }
        }
    }
}
