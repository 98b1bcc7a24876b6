package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Wire names are lowercase; CREATED is the default of Invoice.status.
@Serializable
enum class InvoiceStatus {
    @SerialName("created") CREATED,
    @SerialName("paid") PAID,
    @SerialName("expired") EXPIRED,
    @SerialName("canceled") CANCELED
}
