/*
 * Delegates to the view model's reload with clearDevices set to false.
 */
package app.home

internal class ReloadAction(
    private val viewModel: AccountViewModel
) {
    suspend fun run() {
        viewModel.reload(clearDevices = false)
    }
}
