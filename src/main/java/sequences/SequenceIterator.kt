package sequences

import java.util.NoSuchElementException

/**
 * Iterator shared by the generator and drop/take sequences.
 * The `kind` field selects the strategy:
 * - 0 → generator: source gives the first value, getNextValue each next one
 * - 1 → drop/take: the elements of source from startIndex up to count
 */
public class SequenceIterator<T : Any> : Iterator<T> {
    val kind: Int
    // The drop/take kind's underlying sequence, or the generator's seed function.
    val source: Any
    var current: Any? = null

    // Generator: -2 not started, -1 next value pending, 0 exhausted, 1 value ready.
    // Drop/take: number of elements consumed from the underlying iterator.
    var state: Int = 0

    // Generator: the function that computes each value from the previous one.
    lateinit var getNextValue: (T) -> T?
    // Drop/take: the first position returned and the position where the elements end.
    var startIndex: Int = 0
    var count: Int = 0

    public constructor(source: Sequence<T>, startIndex: Int, count: Int) {
        this.kind = 1
        this.source = source
        this.current = source.iterator()
        this.startIndex = startIndex
        this.count = count
    }

    public constructor(source: () -> T?, getNextValue: (T) -> T?) {
        this.kind = 0
        this.source = source
        this.getNextValue = getNextValue
        this.state = -2
    }

    override fun hasNext(): Boolean {
        when (kind) {
            0 -> {
                if (state < 0) {
                    computeNext()
                }
                return state == 1
            }
            else -> {
                skipToStart()
                return state < count && (current as Iterator<*>).hasNext()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun next(): T {
        when (kind) {
            0 -> {
                if (state < 0) {
                    computeNext()
                }
                if (state == 0) throw NoSuchElementException()
                val result: T = current as T
                // The next value is computed lazily, on the following hasNext or next.
                state = -1
                return result
            }
            else -> {
                skipToStart()
                if (state >= count) {
                    throw NoSuchElementException()
                }
                state++
                return (current as Iterator<T>).next()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun computeNext() {
        // First call uses source(), later ones feed back the last value; a null from either ends
        // the sequence, and state 0 is never recomputed.
        val nextItem = if (state == -2) (source as () -> T?)() else getNextValue(current!! as T)
        current = nextItem
        state = (if (nextItem == null) 0 else 1)
    }

    fun skipToStart() {
        // Drops up to startIndex elements once; state keeps counting them, so count acts as an end
        // position: startIndex 2, count 5 yields elements 2 to 4.
        while (state < startIndex && (current as Iterator<*>).hasNext()) {
            (current as Iterator<*>).next()
            state++
        }
    }
}
