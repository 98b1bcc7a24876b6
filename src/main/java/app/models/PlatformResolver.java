/*
 * Exposes the Platform serializer and maps a lowercase platform name to a Platform constant.
 */
package app.models;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;

public final class PlatformResolver {
    public final KSerializer serializer() {
        return Platform.Companion.serializer();
    }

    public static Platform currentPlatform() {
        // Lowercasing with Locale.ROOT keeps the match independent of the device locale. The input
        // is the literal "android", so the ANDROID case is taken.
        String lowerCase = "android".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        switch (lowerCase) {
            case "android":
                return Platform.ANDROID;
            case "ios":
                return Platform.IOS;
            case "ipad":
                return Platform.IPAD;
            case "linux":
                return Platform.LINUX;
            case "macos":
                return Platform.MACOS;
            case "windows":
                return Platform.WINDOWS;
            // Names with no matching case fall back to ANDROID.
            default:
                return Platform.ANDROID;
        }
    }
}
