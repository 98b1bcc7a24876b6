package app.store

interface DeviceStore {
    fun getString(key: String): String?

    /** A null value removes the key. */
    fun putString(key: String, value: String?)
}
