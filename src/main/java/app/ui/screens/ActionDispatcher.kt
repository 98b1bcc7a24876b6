/*
 * Builds a no-argument callback that resets the home navigator and then runs the wrapped callback;
 * when accentColor is 0 or 1, it first hides the sheet.
 */
package app.ui.screens

import app.home.HomeViewModel

internal class ActionDispatcher(
    private val homeViewModel: HomeViewModel,
    private val callback: () -> Unit,
    private val accentColor: Int,
) : () -> Unit {
    override fun invoke() {
        // Branches 0 and 1 run the same steps. Any other value leaves the sheet's visibility as it
        // is.
        when (accentColor) {
            0 -> {
                homeViewModel.setSheetVisible(false)
                homeViewModel.navigator.reset()
                callback.invoke()
            }
            1 -> {
                homeViewModel.setSheetVisible(false)
                homeViewModel.navigator.reset()
                callback.invoke()
            }
            else -> {
                homeViewModel.navigator.reset()
                callback.invoke()
            }
        }
    }
}
