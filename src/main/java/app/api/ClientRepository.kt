/*
 * Wraps the API's device, cluster and subscription endpoints as suspend calls on the shared
 * HttpClient. Each method sends one request to a path relative to the client's base URL and lets
 * body() deserialize the JSON answer into the declared model. No method catches anything, so a
 * failed request or a body that does not fit the type reaches the caller as an exception.
 */
package app.api

import app.models.Cluster
import app.models.Device
import app.models.Platform
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for addDevice; externalUuid is sent under the key external_uuid, and platform and
 * name under their own names.
 */
@Serializable
class AddDeviceRequest(val platform: Platform, @SerialName("external_uuid") val externalUuid: String, val name: String)

/** Devices, the server list and subscriptions. */
class ClientRepository(private val httpClient: HttpClient) {
    suspend fun getDevices(): List<Device> = httpClient.get("devices").body()

    suspend fun getDevice(id: String): Device = httpClient.get("devices/$id").body()

    suspend fun addDevice(platform: Platform, externalUuid: String, name: String): Device = httpClient.post("devices") {
        // The JSON content type lets the installed serializer encode the request object.
        contentType(ContentType.Application.Json)
        setBody(AddDeviceRequest(platform, externalUuid, name))
    }.body()

    suspend fun deleteDevice(id: String): Device = httpClient.delete("devices/$id").body()

    suspend fun getClusters(): List<Cluster> = httpClient.get("clusters").body()

    suspend fun getSubscription(name: String): SubscriptionResult = httpClient.get("subscriptions/$name").body()

    suspend fun getDefaultSubscription(): SubscriptionResult = httpClient.get("subscriptions/default").body()
}
