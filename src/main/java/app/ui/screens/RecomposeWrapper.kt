package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.models.User

/** Recomposes the user bottom menu panel with the arguments it was first called with. */
private class RecomposeWrapper(
    private val state: User,
    private val action1: () -> Unit,
    private val action2: () -> Unit,
    private val action3: () -> Unit,
    private val action4: () -> Unit,
    private val action5: () -> Unit,
    private val action6: () -> Unit,
    private val action7: () -> Unit,
    private val action8: () -> Unit,
    private val action9: () -> Unit,
    private val modifier: Modifier
) {
    /**
     * Every recomposition passes the same state, actions and modifier. Changed user data or
     * handlers need a new wrapper instance.
     */
    @Composable
    fun Content() {
        userBottomMenuPanel(
            state, action1,
            action2, action3,
            action4, action5,
            action6, action7,
            action8, action9, modifier
        )
    }
}
