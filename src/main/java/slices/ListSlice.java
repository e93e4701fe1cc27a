package slices;

import java.util.AbstractList;
import java.util.List;

/**
 * Read-only view of the elements fromIndex (inclusive) to toIndex (exclusive) of a list; the
 * source is not copied, so the view reads through to it.
 */
public final class ListSlice extends AbstractList<Object> {
    private final List<?> source;
    private final int fromIndex;
    private final int size;

    public ListSlice(List<?> source, int fromIndex, int toIndex) {
        int sourceSize = source.size();
        if (fromIndex < 0 || toIndex > sourceSize) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + sourceSize);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
        this.source = source;
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return source.get(fromIndex + index);
    }

    @Override
    public int size() {
        return size;
    }

}
