/*
 * Presents a set of Inner values as a set of Outer values, converting each argument with toInner
 * before delegating and each stored element with toOuter when reading. No copy is kept: every
 * change goes straight to the delegate, and size, equality and hashing are worked out from it on
 * each call.
 */
package attributes

public class MappedSet<Outer, Inner>(
    private val delegate: MutableSet<Inner>,
    private val toOuter: (Inner?) -> Outer,
    private val toInner: (Outer?) -> Inner,
) : MutableSet<Outer> {
    // Current size of the delegate.
    override val size: Int get() = delegate.size
    fun Collection<Outer>.mapToInner(): Collection<Inner> = map(toInner)
    override fun add(element: Outer): Boolean = delegate.add(toInner(element))
    override fun addAll(elements: Collection<Outer>): Boolean =
        delegate.addAll(elements.mapToInner())
    fun Collection<Inner>.mapToOuter(): Collection<Outer> = map(toOuter)
    override fun clear() {
        delegate.clear()
    }
    override fun contains(element: Outer): Boolean = delegate.contains(toInner(element))
    override fun containsAll(elements: Collection<Outer>): Boolean = delegate.containsAll(elements.mapToInner())
    override fun isEmpty(): Boolean = delegate.isEmpty()
    override fun iterator(): MutableIterator<Outer> = MappedIterator(this)
    override fun remove(element: Outer): Boolean = delegate.remove(toInner(element))
    override fun removeAll(elements: Collection<Outer>): Boolean = delegate.removeAll(elements.mapToInner())
    override fun retainAll(elements: Collection<Outer>): Boolean = delegate.retainAll(elements.mapToInner())
    /**
     * Equality means mutual containment between the other set and the delegate's elements mapped
     * to Outer, so the two sizes are never compared directly.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Set<*>) return false
        val elements = delegate.mapToOuter()
        return other.containsAll(elements) && elements.containsAll(other)
    }
    /**
     * toSet merges elements that map to the same Outer value before hashing.
     */
    override fun hashCode(): Int = delegate.mapToOuter().toSet().hashCode()
    override fun toString(): String = delegate.mapToOuter().toString()
}
