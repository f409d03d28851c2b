package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.d2_2
import androidx.core.view.e2_2
import androidx.core.view.f2_2
import app.common.ValueHolder
import app.compat.BarsController
import app.coroutines.FlowSource
import app.data.ValueFactory
import app.di.LaunchTarget
import app.factory.ViewModelFactory
import app.slots.Slot
import app.sources.Source
import app.ui.marketplace.GraphInflater
import app.ui.marketplace.NavController
import app.ui.navigation.LazyOpenHelper
import app.ui.navigation.OpenHelper
import app.ui.theme.ColorTokens
import app.wrappers.SourceWrapper
import com.renroro.apps.MainActivity
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function whose result depends on e; values of e matched by no branch return f
 * unchanged.
 */
class s0_2(@JvmField val f: Any?, @JvmField val e: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (e) {
        0 -> e1_2(f as ViewModelStoreOwner, ViewModelFactory(1))
            .b(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM
        1 -> { (f as NavController)::class.java; GraphInflater() }
        2 -> kotlin.jvm.internal.m_2.a(f as Context)
        3 -> (f as ValueFactory).create()
        // Opens the helper under the no-backup directory when a file name is set and requested.
        4 -> {
            val g = f as LazyOpenHelper
            val helper: SQLiteOpenHelper = if (g.fileName != null && g.useNoBackup) {
                val noBackupFilePath = File(g.context.getNoBackupFilesDir(), g.fileName).absolutePath
                OpenHelper(g.context, noBackupFilePath, ValueHolder(null, 19), g.callback, g.flag)
            } else {
                OpenHelper(g.context, g.fileName, ValueHolder(null, 19), g.callback, g.flag)
            }
            // Applied after construction, so the logging setting holds whichever branch built the
            // helper.
            helper.setWriteAheadLoggingEnabled(g.writeAheadLogging)
            helper
        }
        5 -> {
            val descriptors = f as Array<FlowSource>
            // One null slot per descriptor; an empty descriptor array gives an empty slot array.
            arrayOfNulls<Slot>(descriptors.size)
        }
        6 -> { invoke_2(); Unit }
        7 -> { invoke_2(); Unit }
        8 -> SourceWrapper(f as Source, 2)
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
                    val listener = ValueHolder(9, view)
                    val sdk = Build.VERSION.SDK_INT
                    val controller: BarsController
                    // From API 30 the window's insets controller is used and the window is stored
                    // on it afterwards; below that, API 26 selects between the older
                    // implementations.
                    if (sdk >= 30) {
                        val impl = f2_2(window.insetsController, listener)
                        controller = impl
                        impl.h = window
                    } else {
                        controller = if (sdk >= 26) e2_2(window, listener) else d2_2(window, listener)
                    }
                    controller.setLightStatusBars(false)
                } catch (ignored: Exception) {}
            }
        }
    }
}
