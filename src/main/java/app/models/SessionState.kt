/*
 * Serializes session states as the lowercase strings active or ended.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Wire names are lowercase.
@Serializable
enum class SessionState {
    @SerialName("active") ACTIVE,
    @SerialName("ended") ENDED
}
