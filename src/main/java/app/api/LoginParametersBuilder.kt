/*
 * Appends login credentials, grant type and scope to a Ktor ParametersBuilder, as a function value
 * usable wherever a builder block is expected.
 */
package app.api

import io.ktor.http.ParametersBuilder

internal class LoginParametersBuilder(
    private val username: String,
    private val password: String,
    private val grantType: String,
    private val scope: String,
    private val clientId: String?,
    private val clientSecret: String?,
) : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.append("username", username)
        builder.append("password", password)
        builder.append("grant_type", grantType)
        builder.append("scope", scope)
        // A null client id or secret leaves that key out entirely instead of sending an empty
        // value.
        clientId?.let {
            builder.append("client_id", it)
        }
        clientSecret?.let {
            builder.append("client_secret", it)
        }
    }

}
