package app.ui.screens

import app.download.DownloadEntry

// ── List item click callback ──
// Download entries pass their slug; other lists pass the item itself.

internal class ListItemClickAction(
    private val items: List<Any>,
    private val index: Int,
    private val isDownloadList: Boolean,
    private val onItemClick: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (isDownloadList) {
            // A download-entry list must hold only DownloadEntry items, or this cast throws.
            onItemClick((items[index] as DownloadEntry).slug)
        } else {
            // Index is not range-checked, so a stale index throws.
            onItemClick(items[index])
        }
    }
}
