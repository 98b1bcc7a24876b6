/*
 * Declares a store that accepts boolean values by key.
 */
package app.storage

interface KeyValueStore {
    fun putBoolean(key: String, value: Boolean)
}
