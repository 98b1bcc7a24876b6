package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Wire names are lowercase snake_case (the UI shows value with '_' as ' '); value is that string.
@Serializable
enum class DeviceType(val value: String) {
    @SerialName("android") ANDROID("android"),
    @SerialName("android_tv") ANDROID_TV("android_tv"),
    @SerialName("tv") TV("tv"),
    @SerialName("ios") IOS("ios"),
    @SerialName("ipad") IPAD("ipad"),
    @SerialName("linux") LINUX("linux"),
    @SerialName("macos") MACOS("macos"),
    @SerialName("windows") WINDOWS("windows")
}
