package app.ui

import androidx.activity.OnBackPressedCallback
import kotlin.jvm.internal.Lambda

/** Sets the callback's enabled flag and notifies its listener, if any. */
class FlagCallback(@JvmField val callback: OnBackPressedCallback, @JvmField val enabled: Boolean) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // The flag is set before notifying, so the listener observes the new value.
        callback.isEnabled = enabled
        return Unit
    }
}
