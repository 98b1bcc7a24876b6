package app.json

import app.models.TelegramAuthData
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** Reads the Telegram login widget's user JSON (the deep link's decoded `user` parameter). */
class AuthDataParser {
    fun parse(json: String): Any? = Json { ignoreUnknownKeys = true }.decodeFromString(serializer(TelegramAuthData::class.java), json)
}
