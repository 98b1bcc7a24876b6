package app.api

import kotlinx.serialization.Serializable

/** A subscription: its name, the link the VPN client imports, and the expiry (ISO time, null while unpaid). */
@Serializable
data class SubscriptionResult(val name: String, val url: String, val expires: String? = null)
