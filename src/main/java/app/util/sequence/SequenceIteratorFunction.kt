/*
 * Function object that returns the iterator of a given SequenceSource.
 */
package app.util.sequence

object SequenceIteratorFunction: (SequenceSource) -> Iterator<Any?> {

    override fun invoke(p1: SequenceSource): Iterator<Any?> = p1.iterator()
}
