package persistent;

import app.manifest.CommonUtils;

import java.util.Arrays;
import java.util.ListIterator;

/**
 * A persistent list of at most 32 elements held in one array whose length is the size. Appending
 * to a full one moves the array into the trie of a PersistentVector.
 */
public final class SmallPersistentVector extends PersistentList {
    public static final SmallPersistentVector EMPTY = new SmallPersistentVector(new Object[0]);

    public final Object[] buffer;

    public SmallPersistentVector(Object[] buffer) {
        if (buffer.length > 32) {
            throw new IllegalArgumentException("Trie-based persistent vector should be used for more than 32 elements, got " + buffer.length);
        }
        this.buffer = buffer;
    }

    private static Object[] tailWith(Object element) {
        Object[] tail = new Object[32];
        tail[0] = element;
        return tail;
    }

    public final int getSize() {
        return buffer.length;
    }

    public final Object get(int i) {
        CommonUtils.checkIndex(i, getSize());
        return buffer[i];
    }

    public final PersistentList append(Object element) {
        int size = buffer.length;
        if (size < 32) {
            Object[] copy = Arrays.copyOf(buffer, size + 1);
            copy[size] = element;
            return new SmallPersistentVector(copy);
        }
        return new PersistentVector(buffer, tailWith(element), size + 1, 0);
    }

    /**
     * Inserts element at i, shifting the following elements right, as PersistentVector.setAt does.
     */
    public final PersistentList setAt(int i, Object element) {
        int size = buffer.length;
        CommonUtils.checkPositionIndex(i, size);
        if (i == size) {
            return append(element);
        }
        if (size < 32) {
            Object[] copy = new Object[size + 1];
            System.arraycopy(buffer, 0, copy, 0, i);
            copy[i] = element;
            System.arraycopy(buffer, i, copy, i + 1, size - i);
            return new SmallPersistentVector(copy);
        }
        Object[] root = new Object[32];
        System.arraycopy(buffer, 0, root, 0, i);
        root[i] = element;
        System.arraycopy(buffer, i, root, i + 1, 31 - i);
        return new PersistentVector(root, tailWith(buffer[31]), size + 1, 0);
    }

    public final PersistentList update(int i, Object element) {
        CommonUtils.checkIndex(i, getSize());
        Object[] copy = Arrays.copyOf(buffer, buffer.length);
        copy[i] = element;
        return new SmallPersistentVector(copy);
    }

    public final PersistentList removeAt(int i) {
        int size = buffer.length;
        CommonUtils.checkIndex(i, size);
        if (size == 1) {
            return EMPTY;
        }
        Object[] copy = new Object[size - 1];
        System.arraycopy(buffer, 0, copy, 0, i);
        System.arraycopy(buffer, i + 1, copy, i, size - i - 1);
        return new SmallPersistentVector(copy);
    }

    public final PersistentVectorBuilder builder() {
        return new PersistentVectorBuilder(this, null, buffer, 0);
    }

    public final PersistentList filter(CollectionPredicate predicate) {
        PersistentVectorBuilder builder = builder();
        builder.removeAllMatching(predicate);
        return builder.build();
    }

    public final ListIterator listIterator(int i) {
        CommonUtils.checkPositionIndex(i, buffer.length);
        return new ArrayIterator(buffer, i, buffer.length);
    }
}
