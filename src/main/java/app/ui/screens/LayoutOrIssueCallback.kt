package app.ui.screens

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

/**
 * Kind 0 reports the root-space centre and half-width of a layout;
 * other kinds forward an issue key together with `true`.
 */
internal class LayoutOrIssueCallback(
    private val callback: ((Any?, Any?) -> Unit)?,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Kind 0 expects LayoutCoordinates and other kinds a String. Any other type throws
     * ClassCastException.
     */
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val coords = result as LayoutCoordinates
                val bounds = coords.boundsInRoot()
                // Bounds 100 wide starting at x 40 report centre x 90 and half-width 50.
                callback?.invoke(bounds.center, bounds.width / 2f)
            }
            else -> {
                val issue = result as String
                // Issue kinds require a non-null callback. Kind 0 skips a null one.
                callback!!.invoke(issue, true)
            }
        }
    }
}
