/*
 * Lists the platforms with their lowercase wire names. currentPlatform hands detection to
 * PlatformResolver.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Wire names are lowercase, the names PlatformResolver.currentPlatform() matches.
@Serializable
enum class Platform {
    @SerialName("android") ANDROID,
    @SerialName("android_tv") ANDROID_TV,
    @SerialName("tv") TV,
    @SerialName("ios") IOS,
    @SerialName("ipad") IPAD,
    @SerialName("linux") LINUX,
    @SerialName("macos") MACOS,
    @SerialName("windows") WINDOWS;

    companion object {
        /**
         * JvmStatic lets Java call Platform.currentPlatform() without going through Companion.
         */
        @JvmStatic
        fun currentPlatform(): Platform = PlatformResolver.currentPlatform()
    }
}
