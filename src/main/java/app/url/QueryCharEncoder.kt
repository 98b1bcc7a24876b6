/*
 * Encodes one query byte into the shared builder; the constructor takes builder before
 * plusForSpace, the reverse of PathCharEncoder's leading flag.
 */
package app.url

/** 쿼리 단일 바이트 인코더 */
internal class QueryCharEncoder(
    private val builder: StringBuilder,
    private val plusForSpace: Boolean,
) : (Byte) -> Unit {
    override fun invoke(b: Byte) {
        when {
            b in UrlEncoding.unreservedChars || b in UrlEncoding.queryExtraChars ->
                builder.append(b.toInt().toChar())
            // Reached only for bytes outside both sets, so a space becomes '+' only when
            // plusForSpace is true; otherwise percentEncode handles it.
            plusForSpace && b == 0x20.toByte() -> builder.append('+')
            else -> builder.append(UrlEncoding.percentEncode(b))
        }
    }
}
