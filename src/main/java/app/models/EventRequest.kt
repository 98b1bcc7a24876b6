package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Top-up payment provider; wire name = method = the provider part of PaymentMethodsStatus keys (payment_<provider>_<coin>).
@Serializable
enum class EventRequest(val method: String) {
    @SerialName("ton_connect") TON_CONNECT("ton_connect"),
    @SerialName("telegram_stars") TELEGRAM_STARS("telegram_stars"),
    @SerialName("cryptomus") CRYPTOMUS("cryptomus")
}
