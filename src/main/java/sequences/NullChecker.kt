/*
 * A predicate that is true only for null, shared through IS_NULL.
 */
package sequences

public class NullChecker : (Any?) -> Boolean {
    override fun invoke(t: Any?): Boolean = t == null

    public companion object {
        public final val IS_NULL: sequences.NullChecker = NullChecker()
    }
}
