package androidx.lifecycle

import android.view.View
import com.renroro.apps.R
import kotlin.jvm.internal.Lambda

/**
 * Behavior depends on e: 0 and 2 return the parent view, 1 the view's lifecycle owner tag, any
 * other value its view model store owner tag.
 */
class h1_2(@JvmField val e: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    companion object {
        @JvmField
        val f = h1_2(0)
        @JvmField
        val g = h1_2(1)
        @JvmField
        val h = h1_2(2)
        @JvmField
        val i = h1_2(3)
    }

    /** Returns the parent of [view] when it is itself a [View], else null. */
    fun a(view: View): View? = when (e) {
        0 -> view.parent as? View
        else -> view.parent as? View
    }

    override fun invoke(arg: Any?): Any? = when (e) {
        0 -> a(arg as View)
        1 -> (arg as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        2 -> a(arg as View)
        else -> (arg as View).getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
    }
}
