package app.config.json;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import java.util.List;

public abstract class LogRedactor {
    /**
     * The capture groups keep only the first and last octets, so for a.b.c.d the mask receives a
     * and d.
     */
    public static final Regex IPV4_PATTERN = new Regex("(\\d{1,3})\\.\\d{1,3}\\.\\d{1,3}\\.(\\d{1,3})");
    public static final Regex IPV6_BRACKET_PATTERN = new Regex("\\[([0-9a-fA-F]{1,4})(?::[0-9a-fA-F]{0,4}){2,}([0-9a-fA-F]{1,4})\\]");
    public static final Regex IPV6_PATTERN = new Regex("(?<![0-9a-fA-F:])([0-9a-fA-F]{1,4})(?::[0-9a-fA-F]{0,4}){3,}([0-9a-fA-F]{1,4})(?![0-9a-fA-F:])");
    public static final Regex UUID_PATTERN = new Regex("([0-9a-fA-F]{4})[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}([0-9a-fA-F]{8})");
    public static final Regex BEARER_PATTERN = new Regex("(Bearer\\s+)([A-Za-z0-9._-]{6})[A-Za-z0-9._-]{8,}([A-Za-z0-9._-]{4})");
    public static final Regex TOKEN_PATTERN = new Regex("((?:access|refresh|auth)[_\\s]?[Tt]oken[\"\\s:=]+)([A-Za-z0-9._-]{6})[A-Za-z0-9._-]{8,}([A-Za-z0-9._-]{4})");
    public static final Regex EMAIL_PATTERN = new Regex("([A-Za-z0-9])[A-Za-z0-9._%+-]+([A-Za-z0-9])(@[A-Za-z0-9.-]+\\.[A-Za-z]{2,})");
    public static final Regex HEX_KEY_PATTERN = new Regex("(?<![A-Za-z0-9])([0-9a-fA-F]{4})[0-9a-fA-F]{12,}([0-9a-fA-F]{4})(?![A-Za-z0-9])");
    public static final Regex SECRET_PATTERN = new Regex("((?:password|pbk|publicKey|shortId|key)[\"\\s:=]+[\"\\s]?)([A-Za-z0-9+/=_-]{5})[A-Za-z0-9+/=_-]{22,}([A-Za-z0-9+/=_-]{4})");
    /**
     * This IP form runs before the host form, whose [A-Za-z0-9.-]+ would also match a numeric
     * address.
     */
    public static final Regex VLESS_IP_PATTERN = new Regex("vless://([0-9a-fA-F]{4})[0-9a-fA-F-]{28,}([0-9a-fA-F]{4})@(\\d{1,3})\\.\\d{1,3}\\.\\d{1,3}\\.(\\d{1,3})([:?/#].*)");
    public static final Regex VLESS_HOST_PATTERN = new Regex("vless://([0-9a-fA-F]{4})[0-9a-fA-F-]{28,}([0-9a-fA-F]{4})@([A-Za-z0-9.-]+)([:?/#].*)");
    public static final List LOCAL_ADDRESS_PREFIXES = CollectionsKt.listOf("127.", "0.0.", "10.255.", "10.0.");
    public static final Regex SNI_PATTERN = new Regex("(\"(?:serverName|host|sni|shortId|path|spiderX)\"\\s*:\\s*\")[^\"]*(\")");

    public static String redact(String message) {
        if (message == null) {
            return null;
        }
        ConfigBlocks.Companion blocks = ConfigBlocks.Companion;
        // The replacements nest, so the innermost runs first. The order is SNI fields, then vless
        // URIs, tokens, secrets, e-mail, UUIDs, IPv4, bracketed and plain IPv6, and long hex last.
        // Each step sees text already masked by the steps before it, so reordering changes the
        // output.
        return HEX_KEY_PATTERN.replace(IPV6_PATTERN.replace(IPV6_BRACKET_PATTERN.replace(IPV4_PATTERN.replace(UUID_PATTERN.replace(EMAIL_PATTERN.replace(SECRET_PATTERN.replace(TOKEN_PATTERN.replace(BEARER_PATTERN.replace(VLESS_HOST_PATTERN.replace(VLESS_IP_PATTERN.replace(SNI_PATTERN.replace(message, m(blocks.getMaskStars3())), m(blocks.getVlessMaskUri())), m(blocks.getVlessMaskSimple())), m(blocks.getMaskBeforeLast())), m(blocks.getMaskBeforeLastAlt())), m(blocks.getMaskBeforeLastAlt2())), m(blocks.getMaskAfterFirst())), m(blocks.getMaskUuid())), m(blocks.getMaskIp())), m(blocks.getMaskBracket())), m(blocks.getMaskColon())), m(blocks.getMaskStars2()));
    }

    @SuppressWarnings("unchecked")
    private static Function1<MatchResult, CharSequence> m(ConfigBlocks block) {
        // The cast checks only that the block is a Function1; its argument and result types are
        // unchecked, so a block that doesn't take a MatchResult and return a CharSequence fails
        // inside replace.
        return (Function1<MatchResult, CharSequence>) (Function1<?, ?>) block;
    }
}
