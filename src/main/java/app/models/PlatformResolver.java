package app.models;

import d8.KSerializer;
import e6.Intrinsics;
import java.util.Locale;

public final class PlatformResolver {
    public final KSerializer serializer() {
        return (KSerializer) Platform.lazySerializer$delegate.getValue();
    }

    public static Platform currentPlatform() {
        // Locale.ROOT keeps lowercasing independent of the device locale, so locale-specific case
        // rules cannot break the match.
        String lowerCase = "android".toLowerCase(Locale.ROOT);
        Intrinsics.W(lowerCase, "toLowerCase(...)");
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
            // Unrecognised names map to ANDROID.
            default:
                return Platform.ANDROID;
        }
    }
}
