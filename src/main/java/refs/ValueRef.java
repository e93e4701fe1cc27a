package refs;

/**
 * A mutable holder passed down the recursive trie operations of persistent.PersistentVector, which
 * carry an element from one node to the next through it.
 */
public final class ValueRef {
    public Object value;

    public ValueRef(Object value) {
        this.value = value;
    }
}
