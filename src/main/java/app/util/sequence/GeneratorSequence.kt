package app.util.sequence

/** A sequence that uses a generator pattern.
  * <T: Any> - The type of elements being iterated. */
class GeneratorSequence<T: Any> (
    /** Function to initialize the first element in the series; null ends the series. */
    private val start: (() -> T?),
    /** Function to return the next element in the series; null ends the series. */
    private val next: (T) -> T?)
    : Sequence<T> {

    override fun iterator(): Iterator<T> = GeneratorIterator()

    /** Iterator for generator sequence. */
    private inner class GeneratorIterator: Iterator<T> {
        // -2: not started, -1: next element pending, 0: finished, 1: element ready
        private var state = -2
        private var current: T? = null

        override operator fun hasNext(): Boolean {
            // Both negative states mean no element is computed yet, so hasNext may advance the
            // generator.
            if (state < 0) computeNext()
            return state == 1
        }

        override operator fun next(): T {
            if (state < 0) computeNext()
            if (state == 0) throw NoSuchElementException()
            // The cast is safe here because state 1 is only set when current is non-null.
            val result = current as T
            // Setting the pending state makes the next hasNext or next compute a fresh element, so
            // each element is returned once.
            state = -1
            return result
        }

        // The first call uses start and later calls use next on the last element, so a null from
        // either ends the series for good.
        private fun computeNext() {
            val element =
                if (state == -2) start()
                else next(current!!)

            current = element

            state = if (current == null) 0 else 1
        }
    }
}
