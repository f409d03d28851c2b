package app.ui.screens

/**
 * Size is read on each call, not captured at construction.
 */
internal class ListSizeProvider(
    private val list: List<*>,
    private val variant: Int
) : () -> Int {
    // Both variants report the list size
    override fun invoke(): Int = when (variant) {
        0 -> list.size
        else -> list.size
    }
}
