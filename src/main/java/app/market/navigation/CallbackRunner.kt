/*
 * Calls the stored callback with its fixed tab, as a no-argument function.
 */
package app.market.navigation

internal class CallbackRunner constructor(
    private val callback: (NavTab) -> Unit,
    private val tab: NavTab
) : () -> Unit {

    override fun invoke() {
        callback(tab)
    }
}
