/*
 * Delegates directly to the view model's start when run is called.
 */
package app.home

internal class StartAction(
    private val viewModel: AccountViewModel
) {
    suspend fun run() {
        viewModel.start()
    }
}
