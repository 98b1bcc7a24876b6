/*
 * Turns an incoming deep-link Uri into a HomeDeepLinkCommand, or null when the link isn't
 * recognised. The scheme must be https and the host must be one fixed host. The trimmed path then
 * picks one of three destinations, and two of those need a non-blank query parameter. URL_PATTERN
 * is a separately compiled, case-insensitive matcher for http and https URLs.
 */
package app.config.json;

import android.net.Uri;

import app.home.DeepLinkDestination;
import app.home.HomeDeepLinkCommand;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class DeepLinkParser {
    public static final Regex URL_PATTERN;
    public static final char[] TRAILING_PUNCTUATION = {'.', ',', ';', ':', '!', '?', ')', ']', '}'};

    static {
        int flags = 0;
        for (RegexOption flag : (Set<RegexOption>) SetsKt.setOf(RegexOption.IGNORE_CASE)) {
            flags |= flag.getValue();
        }
        // Case-insensitive matching also gets Unicode-aware case folding
        Pattern pattern = Pattern.compile("https?://[^\\s<>()\"']+", (flags & 2) != 0 ? flags | 0x40 : flags);
        URL_PATTERN = new Regex(pattern);
    }

    public static HomeDeepLinkCommand parseDeepLink(Uri uri) {
        String trimmedPath;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme != null) {
            // Lowercasing with Locale.ROOT lets "HTTPS" or a mixed-case host pass the exact
            // comparisons below; a missing scheme or host becomes empty and fails them.
            scheme = scheme.toLowerCase(Locale.ROOT);
        }
        if (scheme == null) {
            scheme = "";
        }
        String host = uri.getHost();
        if (host != null) {
            host = host.toLowerCase(Locale.ROOT);
        }
        if (host == null) {
            host = "";
        }
        if (!Intrinsics.areEqual(scheme, "https") || !Intrinsics.areEqual(host, "links.example")) {
            return null;
        }
        String path = uri.getPath();
        // Trailing slashes are stripped, so "/invoice/" matches "/invoice"; a bare "/" becomes
        // empty and matches no destination.
        if (path == null || (trimmedPath = StringsKt.trimEnd(path, '/')) == null) {
            trimmedPath = "";
        }
        // The hash code only narrows the branch; each branch still checks equals, so a different
        // path with a colliding hash falls through to null.
        int hashCode = trimmedPath.hashCode();
        if (hashCode != -2105091326) {
            if (hashCode != -2027061218) {
                if (hashCode == -1547060032 && trimmedPath.equals("/support")) {
                    String queryParameter = uri.getQueryParameter("ticket");
                    // A missing or whitespace-only ticket trims to empty and yields null rather
                    // than a command with no ticket; the invoice id below is handled the same way.
                    String trimmedTicket = queryParameter != null ? StringsKt.trim((CharSequence) queryParameter).toString() : null;
                    String ticket = trimmedTicket != null ? trimmedTicket : "";
                    if (ticket.length() == 0) {
                        return null;
                    }
                    return new HomeDeepLinkCommand(DeepLinkDestination.SUPPORT_TICKET, null, ticket, 2);
                }
            } else if (trimmedPath.equals("/invoice")) {
                String queryParameter2 = uri.getQueryParameter("id");
                String trimmedId = queryParameter2 != null ? StringsKt.trim((CharSequence) queryParameter2).toString() : null;
                String invoiceId = trimmedId != null ? trimmedId : "";
                if (invoiceId.length() == 0) {
                    return null;
                }
                return new HomeDeepLinkCommand(DeepLinkDestination.INVOICE, invoiceId, null, 4);
            }
        } else if (trimmedPath.equals("/top-up")) {
            return new HomeDeepLinkCommand(DeepLinkDestination.TOP_UP, null, null, 6);
        }
        return null;
    }
}
