/*
 * Fetches feature flags over HTTP and publishes them as a name-to-enabled map in a state flow.
 * setUserId only stores an id, and each later fetchFeatures call sends it as a header. A fetch
 * that fails for any reason other than cancellation is logged and leaves the previous map in
 * place.
 */
package app.features

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.logging.AppLog

class UnleashFeatureRepository(
    val httpClient: HttpClient
) : DeviceSession {

    /**
     * Trailing slashes are trimmed so that the path appended in fetchFeatures joins with exactly
     * one slash, whether or not the configured URL ends in one.
     */
    val baseUrl = (System.getProperty("vless.features.url") ?: "http://127.0.0.1:8080/features/").trimEnd('/')
    val environment = "production"
    val instanceId = "<UNLEASH_TOKEN>"
    val apiToken: String? = "<UNLEASH_TOKEN>"

    val _features = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val _userId = MutableStateFlow<String?>(null)

    override suspend fun fetchFeatures() {
        try {
            val uri = "$baseUrl/client/features"

            val request = HttpRequestBuilder().apply {
                url(uri)
                header("UNLEASH-APPNAME", environment)
                header("UNLEASH-INSTANCEID", instanceId)
                if (apiToken != null) {
                    header("Authorization", apiToken)
                }
                _userId.value?.let { userId ->
                    header("UNLEASH-USERID", userId)
                }
                method = HttpMethod.Get
            }

            val call = HttpStatement(request, httpClient)
            val responseWrapper = call.execute()

            // A null body makes this cast throw, and the generic catch below logs it, so the old
            // flags are kept.
            val response =
                responseWrapper.call.bodyNullable(
                    typeInfo<UnleashResponse>()
                ) as UnleashResponse

            // Entries that are not UnleashFeature are dropped, and if two entries share a name,
            // the later one's enabled value wins.
            val flagsMap = response.features.filterIsInstance<UnleashFeature>().associate { feature ->
                feature.name to feature.enabled
            }

            // The whole map is replaced, so flags missing from this response disappear.
            _features.update { flagsMap }

            AppLog.i(
                "Fetched ${flagsMap.size} flags from Unleash",
                "Unleash"
            )

        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the catch-all below.
            throw e
        } catch (e: Exception) {
            AppLog.e("Failed to fetch flags from Unleash", "Unleash", e)
        }
    }

    override fun setUserId(userId: String?) {
        _userId.value = userId
    }
}
