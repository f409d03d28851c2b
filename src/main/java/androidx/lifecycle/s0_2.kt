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
 * A zero-argument function whose result depends on e; values of e matched by no branch return f
 * unchanged.
 */
class s0_2(@JvmField val f: Any?, @JvmField val e: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (e) {
        // SavedStateHandlesProvider's view model; SavedStateHandlesVM is internal to lifecycle.
        0 -> (f as ViewModelStoreOwner).savedStateHandlesVM
        1 -> (f as NavController).navInflater
        // rememberNavController's controller (createNavController, private to navigation-compose).
        2 -> NavHostController(f as Context).apply {
            navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        5 -> {
            val descriptors = f as Array<Flow<ConstraintsState>>
            // One null slot per descriptor; an empty descriptor array gives an empty slot array.
            arrayOfNulls<ConstraintsState>(descriptors.size)
        }
        6 -> { invoke_2(); Unit }
        7 -> { invoke_2(); Unit }
        else -> f
    }

    /**
     * [e] 6: sets [MainActivity.intentState] to a fresh [LaunchTarget].
     * Otherwise: colors the status bar of the view's activity and updates its bars, ignoring failures.
     */
    fun invoke_2() {
        when (e) {
            6 -> {
                (f as MainActivity).intentState.value = LaunchTarget()
            }
            else -> {
                try {
                    // Throws ClassCastException when the view's context is not an Activity; the
                    // catch below swallows it and leaves the bars unchanged.
                    val window: Window = ((f as View).context as Activity).window
                    window.statusBarColor = ColorTokens.color.toArgb()
                    val view = f as View
                    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
                } catch (ignored: Exception) {}
            }
        }
    }
}
