/*
 * Each invoke hands the apps to the handler one by one. An empty list does nothing, and a
 * duplicate entry is handled twice.
 */
package app.navhost

import com.renroro.apps.data.model.App

/**
 * Click callback that hands every app of [apps] to [handler] in list order, as the Updates
 * banner's UPDATE ALL does; [kind] is the caller's variant and does not change what runs.
 */
class UpdateClickAction(
    val kind: Int,
    val apps: List<App>,
    val handler: (App) -> Unit,
) : () -> Unit {
    override fun invoke() {
        apps.forEach(handler)
    }
}
