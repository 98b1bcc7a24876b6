package app.ui.screens

/** Saved sign-in credentials: read to prefill the form, written after a successful sign-in. */
interface AuthRepository {
    class Account(val name: String, val email: String)

    suspend fun fetchAccount(): Account?

    suspend fun verifyReset(username: String, password: String)
}
