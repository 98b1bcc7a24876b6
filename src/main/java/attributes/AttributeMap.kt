/*
 * Picks a HashMap or a ConcurrentHashMap at construction and exposes it as map; computeIfAbsent
 * returns the stored value for a key or stores and returns the block's result.
 */
package attributes

import java.util.AbstractMap
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * An AttributeContainer which stores the attributes in a Map.
 *
 * Depending on the mode selected, this forms
 *  - a Simple, non-concurrent Map
 *  - a ConcurrentHashMap
 */
public class AttributeMap(private val mode: Int) : AttributeContainer() {
    /**
     * Only MODE_SIMPLE gives a HashMap; any other mode value gets a ConcurrentHashMap.
     */
    private val storage: AbstractMap<Any, Any> = if (mode == MODE_SIMPLE) HashMap() else ConcurrentHashMap()
    public override val map: MutableMap<Any, Any>
        get() = if (mode == MODE_CONCURRENT) storage as MutableMap<Any, Any> else storage
    @Suppress("UNCHECKED_CAST")
    public override fun <T : Any> computeIfAbsent(key: Key<T>, block: () -> T): T =
        if (mode == MODE_CONCURRENT) {
            val storage = map as MutableMap<Key<T>, T>
            var current: T? = storage[key]
            if (current == null) {
                current = block()
                // If another thread stored a value between the read and this line, putIfAbsent
                // returns that value and it wins, so block may run more than once but only one
                // value is kept.
                current = storage.putIfAbsent(key, current) ?: current
            }
            current
        } else {
            var current: T? = map.get(key) as T?
            if (current == null) {
                current = block()
                current = map.put(key, current) as T? ?: current
            }
            current
        }

    public companion object {
        internal const val MODE_CONCURRENT = 0
        internal const val MODE_SIMPLE = 1
    }
}
