package app.view

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import com.renroro.apps.R

/**
 * Lookups used while walking up a view tree.
 */
internal object ViewFinder {
    /** Returns the view's parent if it is a [View], else null. */
    val parentFinder: (View) -> View? = { view -> view.parent as? View }

    /** Returns the [SavedStateRegistryOwner] stored in the view's tag, else null. */
    val savedStateRegistryOwnerFinder: (View) -> SavedStateRegistryOwner? = { view ->
        view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
    }
}
