/*
 * Builds navigation option blocks chosen by kind, shared through four companion instances. Kind 1
 * pops back to the login route and every kind above 2 pops back to home. Each of these passes a
 * companion instance of kind 0 or 2, which marks the pop inclusive.
 */
package app.main

import androidx.navigation.NavOptionsBuilder as NavigationBuilder
import androidx.navigation.PopUpToBuilder

class NavigationActions(val kind: Int) : (Any) -> Unit {
    override fun invoke(args: Any) {
        when (kind) {
            1 -> {
                val block = args as NavigationBuilder
                // Because the pop is inclusive, the login entry itself is removed as well.
                block.popUpTo("login", popUpToBlock)
            }

            0, 2 -> {
                val block = args as PopUpToBuilder
                block.inclusive = true
            }

            else -> {
                val block = args as NavigationBuilder
                block.popUpTo("home", homeNavigation)
            }
        }
    }

    companion object {
        val popUpToBlock: NavigationActions = NavigationActions(0)
        @JvmField val loginNavigation: NavigationActions = NavigationActions(1)
        val homeNavigation: NavigationActions = NavigationActions(2)
        @JvmField val homeNavigationAlt: NavigationActions = NavigationActions(3)
    }
}
