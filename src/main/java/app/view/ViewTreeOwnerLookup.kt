/*
 * Implements four view-tree lookups as one function object, chosen by kind. Two of them step to
 * the parent view, and two read an owner from the view's tags.
 */
package app.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.renroro.apps.R
import kotlin.jvm.internal.Lambda

/**
 * Behavior depends on kind: 0 and 2 return the parent view, 1 the view's lifecycle owner tag, any
 * other value its view model store owner tag.
 */
class ViewTreeOwnerLookup(@JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    companion object {
        @JvmField
        val lifecycleOwnerParent = ViewTreeOwnerLookup(0)
        @JvmField
        val lifecycleOwnerTag = ViewTreeOwnerLookup(1)
        @JvmField
        val viewModelStoreOwnerParent = ViewTreeOwnerLookup(2)
        @JvmField
        val viewModelStoreOwnerTag = ViewTreeOwnerLookup(3)
    }

    /** Returns the parent of [view] when it is itself of type [View], else null. */
    fun parentOf(view: View): View? = when (kind) {
        // A parent that is not a View, such as the root's ViewParent, gives null.
        0 -> view.parent as? View
        else -> view.parent as? View
    }

    /**
     * arg must be a View, or the cast throws. A missing tag, or a tag of another type, gives null
     * through as?.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> parentOf(arg as View)
        1 -> (arg as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        2 -> parentOf(arg as View)
        else -> (arg as View).getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
    }
}
