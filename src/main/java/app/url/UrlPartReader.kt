/*
 * Reads one component of a parsed URL straight from its text, with index choosing which: 0
 * fragment, 1 password, 2 path, 3 path plus query, 4 query, anything else user name. Branches that
 * need the authority start at the scheme name's length plus 3, assuming the text begins with that
 * name and "://". Absent parts give "", while the two userinfo branches give null when the URL
 * reports no such part.
 */
package app.url

/** u[idx] 파트 추출 */
internal class UrlPartReader(private val url: ParsedUrl, private val index: Int) : () -> String? {

    override fun invoke(): String? = readPart()

    private fun readPart(): String? = when (index) {
        0 -> { // fragment
            val i = url.text().indexOf('#'); if (i == -1) "" else url.text().substring(i + 1)
        }
        1 -> { // userinfo: text between ':' and '@'
            val p = url.password() ?: return null
            if (p.isEmpty()) "" else {
                val start = url.scheme().name.length + 3
                val colon = url.text().indexOf(':', start)
                val at = url.text().indexOf('@')
                url.text().substring(colon + 1, at)
            }
        }
        2 -> { // encoded path
            if (url.host().isEmpty()) "" else {
                val start = url.scheme().name.length + 3
                val slash = url.text().indexOf('/', start)
                if (slash == -1) "" else {
                    val end2 = url.text().indexOfAny(charArrayOf('?', '#'), slash)
                    if (end2 == -1) url.text().substring(slash) else url.text().substring(slash, end2)
                }
            }
        }
        3 -> { // path with query, up to the fragment
            val start = url.scheme().name.length + 3
            val slash = url.text().indexOf('/', start)
            if (slash == -1) "" else {
                val hash = url.text().indexOf('#', slash)
                if (hash == -1) url.text().substring(slash) else url.text().substring(slash, hash)
            }
        }
        4 -> { // query
            val qm = url.text().indexOf('?'); if (qm == -1) "" else {
                val hash = url.text().indexOf('#', qm)
                if (hash == -1) url.text().substring(qm + 1) else url.text().substring(qm + 1, hash)
            }
        }
        else -> { // userinfo: text from the start of the authority
            val u = url.user() ?: return null
            if (u.isEmpty()) "" else {
                val start = url.scheme().name.length + 3
                val endAuth = url.text().indexOfAny(charArrayOf(':', '@'), start)
                url.text().substring(start, endAuth)
            }
        }
    }
}
