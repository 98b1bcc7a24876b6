/*
 * Builds Ktor clients on the OkHttp engine and holds process-wide objects that other code reads.
 * Each client routes name resolution through the shared defaults via DnsConfigurer, resolves
 * relative request URLs against the given base URL, optionally gets a request timeout, and then
 * applies the caller's configuration.
 */
package app.api

import app.network.ClientDefaults
import app.prefs.SessionPrefs
import app.repository.AppRepository
import app.repository.DirectAccessCountries
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest

object ApiClientFactory {

    /**
     * Passed to OkHttp as its DNS resolver for every client this factory builds.
     */
    val defaults = ClientDefaults()

    // Process-wide holders, set once in App.onCreate.
    lateinit var sessionPrefs: SessionPrefs
    /**
     * Reading any of these lateinit holders before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var directAccessCountries: DirectAccessCountries
    lateinit var appRepository: AppRepository

    fun launch(
        baseUrl: String,
        timeoutMillis: Int?,
        configure: HttpClientConfig<OkHttpConfig>.() -> Unit,
    ): HttpClient {
        // The engine is closed when the client's Job completes.
        val client = HttpClient(OkHttp) {
            engine { config(DnsConfigurer) }
            defaultRequest { url(baseUrl) }
            // When the timeout is null, HttpTimeout is not installed at all; 5000 becomes a 5000
            // ms limit.
            if (timeoutMillis != null) {
                install(HttpTimeout) { requestTimeoutMillis = timeoutMillis.toLong() }
            }
            // Runs after the defaults above, so the caller can add plugins or settings on top of
            // them.
            configure()
        }

        return client
    }
}
