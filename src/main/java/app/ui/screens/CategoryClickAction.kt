/*
 * Binds one category to a click handler, giving a no-argument callback that forwards it.
 */
package app.ui.screens

import com.renroro.apps.data.model.Category

// ── Category click callback ──

internal class CategoryClickAction(
    private val onClick: (Category) -> Unit,
    private val category: Category
) : () -> Unit {
    override fun invoke() {
        onClick(category)
    }
}
