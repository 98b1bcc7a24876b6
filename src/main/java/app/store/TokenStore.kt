/*
 * Declares where a new access and refresh token pair is saved.
 */
package app.store

interface TokenStore {
    fun saveTokens(accessToken: String, refreshToken: String)
}
