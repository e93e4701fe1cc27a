/*
 * List iterator over either a run of array elements (mode 0) or a single value that takes one
 * position (mode 1). The cursor index and the hasNext and hasPrevious checks come from
 * IndexedIterator; next reads and then advances, previous steps back and then reads, so a previous
 * right after a next returns the same element.
 */
package persistent;

import v4.IteratorErrors;

public final class ArrayIterator extends IndexedIterator
{

    public final int mode;
    public final Object items;

    public ArrayIterator(Object elements[], int i, int j)
    {
        super(i, j);
        mode = 0;
        items = elements;
    }

    /**
     * Each successful next or previous returns element itself; only the cursor moves.
     */
    public ArrayIterator(int i, Object element)
    {
        super(i, 1);
        mode = 1;
        items = element;
    }

    public final Object next()
    {
        Object element;
        switch (mode)
        {
        default:
            if (hasNext())
            {
                Object elements[] = (Object[])items;
                // Example: with index 3 this returns elements[3] and leaves the cursor at 4.
                int i = index;
                index = i + 1;
                element = elements[i];
            } else
            {
                IteratorErrors.noSuchElement();
                element = null;
            }
            break;

        case 1:
            if (hasNext())
            {
                index = index + 1;
                element = items;
            } else
            {
                IteratorErrors.noSuchElement();
                element = null;
            }
            break;
        }
        return element;
    }

    public final Object previous()
    {
        Object element;
        switch (mode)
        {
        default:
            if (hasPrevious())
            {
                Object elements[] = (Object[])items;
                // Example: index 4 becomes 3 and elements[3] is returned, the element the
                // preceding next gave.
                int i = index - 1;
                index = i;
                element = elements[i];
            } else
            {
                IteratorErrors.noSuchElement();
                element = null;
            }
            break;

        case 1:
            if (hasPrevious())
            {
                index = index - 1;
                element = items;
            } else
            {
                IteratorErrors.noSuchElement();
                element = null;
            }
            break;
        }
        return element;
    }
}
