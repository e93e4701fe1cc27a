package persistent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Collects changes to a persistent list and makes a new list of them in build(). The list it
 * started from is left unchanged, and comes back from build() when nothing was changed.
 */
public final class PersistentVectorBuilder {
    public final PersistentList vector;
    public final Object[] root;
    public final Object[] tail;
    public final int shift;
    private final ArrayList elements;
    private boolean changed;

    public PersistentVectorBuilder(PersistentList vector, Object[] root, Object[] tail, int shift) {
        this.vector = vector;
        this.root = root;
        this.tail = tail;
        this.shift = shift;
        this.elements = new ArrayList(vector);
    }

    public boolean addAll(Collection collection) {
        boolean added = elements.addAll(collection);
        changed |= added;
        return added;
    }

    /**
     * Removes each element for which predicate answers true; reports whether any went.
     */
    public boolean removeAllMatching(CollectionPredicate predicate) {
        boolean removed = false;
        for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
            if (Boolean.TRUE.equals(predicate.invoke(iterator.next()))) {
                iterator.remove();
                removed = true;
            }
        }
        changed |= removed;
        return removed;
    }

    public PersistentList build() {
        if (!changed) {
            return vector;
        }
        Object[] all = elements.toArray();
        if (all.length == 0) {
            return SmallPersistentVector.EMPTY;
        }
        // Up to 32 elements fit in one array; the rest are appended, which fills the trie.
        PersistentList list = new SmallPersistentVector(Arrays.copyOf(all, Math.min(all.length, 32)));
        for (int i = 32; i < all.length; i++) {
            list = list.append(all[i]);
        }
        return list;
    }
}
