package app.log

import io.github.aakira.napier.Napier

/** The app's logger; goes through Napier, so the tree App plants (RedactingLogTree) sees every line. */
object AppLog {
    @JvmStatic @JvmOverloads fun debug(message: String, throwable: Throwable? = null) = Napier.d(message, throwable)
    @JvmStatic @JvmOverloads fun info(message: String, throwable: Throwable? = null) = Napier.i(message, throwable)
    @JvmStatic @JvmOverloads fun warn(message: String, throwable: Throwable? = null) = Napier.w(message, throwable)
    @JvmStatic @JvmOverloads fun w(message: String, throwable: Throwable? = null) = Napier.w(message, throwable)
    @JvmStatic @JvmOverloads fun error(message: String, throwable: Throwable? = null) = Napier.e(message, throwable)
}
