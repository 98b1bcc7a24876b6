package app.logging

/** A log sink that AppLog writes to; planted through AppLog.writers. */
abstract class LogTree {
    abstract fun log(priority: Int, tag: String?, throwable: Throwable?, message: String?)
}
