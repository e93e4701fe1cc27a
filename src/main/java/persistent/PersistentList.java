/*
 * Abstract base for a list whose add, remove, set and filter operations return a PersistentList
 * result. Membership tests here rest on indexOf, iteration on listIterator, and bulk appends on
 * the builder a subclass supplies.
 */
package persistent;

import app.collections.AbstractReadOnlyList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import slices.ListSlice;

public abstract class PersistentList extends AbstractReadOnlyList
{

    public PersistentList()
    {
        super(0);
    }

    public final boolean contains(Object element)
    {
        // indexOf reports -1 for an absent element, so membership is just that test.
        return indexOf(element) != -1;
    }

    public final boolean containsAll(Collection collection)
    {
        Iterable iterable = (Iterable)collection;
        // An empty argument counts as contained in any list, including an empty one.
        if ((iterable instanceof Collection) && ((Collection) (iterable)).isEmpty())
        {
            return true;
        }
        for (Iterator iterator = iterable.iterator(); iterator.hasNext();)
        {
            if (!contains(iterator.next()))
            {
                return false;
            }
        }

        return true;
    }

    public PersistentList appendAll(Collection collection)
    {
        // Bulk appends go through one builder, so adding many elements ends in a single build call
        // rather than a new list per element.
        PersistentVectorBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract PersistentList append(Object element);

    public abstract PersistentVectorBuilder builder();

    public abstract PersistentList filter(CollectionPredicate predicate);

    public final Iterator iterator()
    {
        return listIterator(0);
    }

    public final ListIterator listIterator()
    {
        return listIterator(0);
    }

    public abstract PersistentList removeAt(int i);

    public abstract PersistentList setAt(int i, Object element);

    public final List subList(int i, int j)
    {
        return new ListSlice(this, i, j);
    }

    public abstract PersistentList update(int i, Object element);
}
