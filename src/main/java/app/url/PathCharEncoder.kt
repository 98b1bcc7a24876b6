/*
 * Percent-encodes one byte of a path into the shared builder, so a caller can feed it each byte in
 * turn.
 */
package app.url

internal class PathCharEncoder(
    private val plusForSpace: Boolean,
    private val builder: StringBuilder,
    private val encodeExtra: Boolean,
) : (Byte) -> Unit {
    override fun invoke(b: Byte) {
        when {
            // Space is tested first: plusForSpace true appends '+', false appends "%20";
            // pathExtraChars pass through only when encodeExtra is false.
            b == 0x20.toByte() ->
                if (plusForSpace) builder.append('+') else builder.append("%20")
            b in UrlEncoding.unreservedChars || (!encodeExtra && b in UrlEncoding.pathExtraChars) ->
                builder.append(b.toInt().toChar())
            else -> builder.append(UrlEncoding.percentEncode(b))
        }
    }
}
