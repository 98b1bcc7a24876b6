package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * A suspending effect function that attempts to fetch the authenticated user's account details.
 *
 * The account is only requested when both [userName] and [userEmail] are still blank,
 * and the results are written into those states.
 *
 * @param fetchBotAccount A flag to enable or disable the fetching of account information. If false, the function returns immediately.
 * @param repository The [AuthRepository] instance used to get the account data.
 * @param requestedAccount Whether the account data has already been fetched. If true, the function returns immediately.
 * @param userName A [MutableState] to hold the user's name.
 * @param userEmail A [MutableState] to hold the user's email.
 */
internal suspend fun FetchAccountEffect(
    fetchBotAccount: Boolean,
    repository: AuthRepository?,
    requestedAccount: MutableState<Boolean>,
    userName: MutableState<String>,
    userEmail: MutableState<String>,
) {
    if (!fetchBotAccount || requestedAccount.value) return
    val authRepository = repository ?: return
    // Text in either field counts as already filled, so values typed or loaded earlier are never
    // overwritten.
    if (!userName.value.isBlank() || !userEmail.value.isBlank()) return

    // Set before the suspending call so a relaunch during the fetch does nothing. A null result or
    // a thrown error leaves it set, so there is no retry.
    requestedAccount.value = true
    val account = authRepository.fetchAccount()
    if (account != null) {
        userName.value = account.name
        userEmail.value = account.email
    }
}
