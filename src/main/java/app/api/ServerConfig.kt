package app.api

import app.prefs.SessionPrefs
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.providers.BearerTokens

/**
 * API settings and the cached client. The base URL is read when a client is built: the
 * "vless.api.url" system property, or http://127.0.0.1:8080/; useLocalServer sets host and port instead.
 */
class ServerConfig(val tokenStorage: SessionPrefs, val userAgent: String) {
    var host: String? = null
    var port: Int = 0
    val timeoutMillis: Int? = null
    val debug = false
    val clientId = "YOUR_CLIENT_ID"
    val clientSecret = "YOUR_CLIENT_SECRET"

    /** Run when the server refuses the refresh token (AppRepository sets it to logout). */
    var refreshJob: (() -> Any?)? = null
    var deviceIdProvider: () -> String? = { null }

    @get:JvmName("getCachedHttpClient")
    var httpClient: HttpClient? = null

    val baseUrl: String
        get() = host?.let { "http://$it:$port/" } ?: System.getProperty("vless.api.url") ?: "http://127.0.0.1:8080/"

    @Synchronized
    fun getHttpClient(): HttpClient = httpClient ?: ApiClientFactory.launch(baseUrl, timeoutMillis) {
        ClientConfigurator(this@ServerConfig).configurePlatformHttpClient(this)
    }.also { httpClient = it }

    fun loadTokens(): BearerTokens? {
        val access = tokenStorage.prefs.getString("access_token", null) ?: return null
        return BearerTokens(access, tokenStorage.prefs.getString("refresh_token", null))
    }

    suspend fun refreshTokens(): BearerTokens? = RefreshTokenAction(this)()
}
