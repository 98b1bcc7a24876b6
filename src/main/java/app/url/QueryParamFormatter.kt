/*
 * Turns a key/value pair into one query parameter, with the two shared instances choosing whether
 * key and value pass through encode(true).
 */
package app.url

internal class QueryParamFormatter(private val kind: Int) : (Pair<*, *>) -> String {
    override fun invoke(t: Pair<*, *>): String = when (kind) {
        0 -> {
            val key = (t.first as String).encode(true)
            val value = t.second
            // A null value gives the bare key with no '='; in plain form, ("a", 1) becomes a=1.
            if (value != null) "$key=${value.toString().encode(true)}" else key
        }
        else -> {
            val key = t.first as String
            val value = t.second
            if (value != null) "$key=$value" else key
        }
    }

    companion object {
        val encoded = QueryParamFormatter(kind = 0)
        val plain = QueryParamFormatter(kind = 1)
    }
}
