/*
 * Casts each match to h_2 and passes its whole matched text, with 1, to s_2.O1.
 */
package app.regex

import y7.f_2
import y7.h_2
import y7.s_2

object GroupTextExtractor : (f_2) -> String {
    override fun invoke(it: f_2): String {
        val group = (it as h_2).a.group()
        return s_2.O1(1, group)
    }
}
