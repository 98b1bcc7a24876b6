package app.features

import e7.y_2
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import l5.d_2
import app.http.body.l_2
import app.url.v_2
import w7.z_2
import x4.AppLog
import app.coroutine.e_2

class UnleashFeatureRepository(
    val httpClient: e_2
) : DeviceSession {

    val baseUrl = "https://unleash.example/111"
    val environment = "production"
    val instanceId = "<UNLEASH_TOKEN>"
    val apiToken: String? = "<UNLEASH_TOKEN>"

    val _features = MutableStateFlow<Map<String, Boolean>>(y_2.b)
    val _userId = MutableStateFlow<String?>(null)

    override suspend fun fetchFeatures() {
        try {
            val uri = "$baseUrl/client/features"

            val request = d_2().apply {
                b2.a.N(this, uri)
                z_2.a0(this, "UNLEASH-APPNAME", environment)
                z_2.a0(this, "UNLEASH-INSTANCEID", instanceId)
                // The Authorization header is sent only when a token is configured.
                if (apiToken != null) {
                    z_2.a0(this, "Authorization", apiToken)
                }
                // The user header is added only after setUserId has been called.
                _userId.value?.let { userId ->
                    z_2.a0(this, "UNLEASH-USERID", userId)
                }
                c(v_2.c)
            }

            val call = l_2(request, httpClient)
            val responseWrapper = call.b()

            // A body that cannot be decoded as UnleashResponse throws and is handled by the catch
            // below.
            val response =
                responseWrapper.b().a(
                    b6.a(
                        z_2.D(typeOf<UnleashResponse>(), false),
                        UnleashResponse::class,
                        typeOf<UnleashResponse>()
                    )
                ) as UnleashResponse

            // If two features share a name, the later one wins.
            val flagsMap = response.features.associate { feature ->
                feature.name to feature.enabled
            }

            // The whole map is replaced, so flags missing from the response disappear.
            _features.update { flagsMap }

            AppLog.i(
                "Fetched ${flagsMap.size} flags from Unleash",
                "Unleash"
            )

        } catch (e: Exception) {
            // Failures are logged and swallowed; the previous flags stay in place.
            AppLog.e("Failed to fetch flags from Unleash", "Unleash", e)
        }
    }

    override fun setUserId(userId: String) {
        _userId.value = userId
    }
}
