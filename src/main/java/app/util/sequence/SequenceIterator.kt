/*
 * One iterator serves two sequence kinds: a generator sequence, which yields initial() and then
 * next(previous) until a null arrives, and a ConstrainedSequence, which yields only the inner
 * sequence's elements at positions from startIndex up to, but not including, endIndex.
 */
package app.util.sequence

class SequenceIterator : Iterator<Any?> {

    val source: SequenceSource
    /**
     * For a generator, -2 means not started, -1 that the value was consumed, 0 finished and 1 that
     * a value is ready; for a range, it counts inner elements passed.
     */
    var state = 0
    var current: Any?
    // 0: iterates a generator sequence, 1: iterates an index range of another sequence
    val kind: Int

    constructor(s: ConstrainedSequence) {
        kind = 1
        source = s
        current = s.sequence.iterator()
    }

    constructor(g: GeneratorSequence) {
        kind = 0
        source = g
        state = -2
        current = null
    }

    fun computeNext() {
        val g = source as GeneratorSequence
        val v = if (state == -2) g.initial() else g.next(current!!)
        current = v
        state = if (v == null) 0 else 1
    }

    /**
     * Skips inner elements lazily, so with startIndex 2 the first hasNext or next discards two
     * elements.
     */
    fun dropTo() {
        val c = source as ConstrainedSequence
        val it = current as Iterator<*>
        while (state < c.startIndex && it.hasNext()) { it.next(); state++ }
    }

    override fun hasNext(): Boolean =
        if (kind == 0) {
            if (state < 0) computeNext()
            state == 1
        } else {
            dropTo()
            state < (source as ConstrainedSequence).endIndex && (current as Iterator<*>).hasNext()
        }

    override fun next(): Any? =
        if (kind == 0) {
            if (state < 0) computeNext()
            if (state == 0) throw NoSuchElementException()
            val v = current
            state = -1
            v
        } else {
            dropTo()
            if (state >= (source as ConstrainedSequence).endIndex) throw NoSuchElementException()
            state += 1
            (current as Iterator<*>).next()
        }
}
