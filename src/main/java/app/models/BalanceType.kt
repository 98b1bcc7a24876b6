package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Wire names are lowercase; value is the same string, sent as the balance_type query parameter.
@Serializable
enum class BalanceType(val value: String) {
    @SerialName("default") DEFAULT("default"),
    @SerialName("referral") REFERRAL("referral")
}
