package persistent;

import v4.IteratorErrors;

/**
 * Iterator of a PersistentVector: the first elements come from the trie under root (height
 * levels, each leaf holding 32), the last 1 to 32 from tail.
 */
public final class PersistentVectorIterator extends IndexedIterator {
    public final Object[] root;
    public final Object[] tail;
    public final int height;

    public PersistentVectorIterator(int index, int size, int height, Object[] root, Object[] tail) {
        super(index, size);
        this.height = height;
        this.root = root;
        this.tail = tail;
    }

    private Object elementAt(int i) {
        int trieSize = (size - 1) & 0xffffffe0;
        if (i >= trieSize) {
            return tail[i - trieSize];
        }
        Object[] node = root;
        for (int shift = (height - 1) * 5; shift > 0; shift -= 5) {
            node = (Object[]) node[(i >> shift) & 0x1f];
        }
        return node[i & 0x1f];
    }

    public Object next() {
        if (!hasNext()) {
            IteratorErrors.noSuchElement();
        }
        return elementAt(index++);
    }

    public Object previous() {
        if (!hasPrevious()) {
            IteratorErrors.noSuchElement();
        }
        return elementAt(--index);
    }
}
