/*
 * Wraps navigation builder blocks as single function objects, with the variant deciding which
 * builder the untyped target is cast to and what gets set on it. The companion holds one shared
 * instance per variant, 0 through 4.
 */
package app.market.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/** Builder blocks for navigation options and route arguments. */
class NavOptionsLambda(
    private val variant: Int,
) : (Any?) -> Unit {

    fun configure(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }


    /**
     * The target must match the variant: PopUpToBuilder for 0, NavOptionsBuilder for 1 to 3,
     * NavArgumentBuilder for 4 or higher; any other type makes the cast throw ClassCastException.
     */
    override fun invoke(target: Any?) {
        when (variant) {
            0 -> {
                (target as PopUpToBuilder).inclusive = true
            }
            1 -> {
                this.configure(target as NavOptionsBuilder)
            }
            2 -> {
                this.configure(target as NavOptionsBuilder)
            }
            3 -> {
                this.configure(target as NavOptionsBuilder)
            }
            else -> {
                this.stringArgument(target as NavArgumentBuilder)
            }
        }
    }


    fun stringArgument(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
    }


    companion object {
        @JvmField
        val POP_UP_TO_INCLUSIVE = NavOptionsLambda(0)

        @JvmField
        val SINGLE_TOP_DOWNLOADS = NavOptionsLambda(1)

        @JvmField
        val SINGLE_TOP_UPDATES = NavOptionsLambda(2)

        @JvmField
        val SINGLE_TOP_APP = NavOptionsLambda(3)

        @JvmField
        val ARGUMENT_TYPE = NavOptionsLambda(4)
    }

}
