/*
 * Function1 over a collection: kinds 0 and 1 test whether the argument is in the collection, while
 * other kinds treat the argument as a List, keep only the collection's elements in it, and report
 * whether that list changed.
 */
package persistent;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements Function1
{

    public final int kind;
    public final Collection collection;

    public CollectionPredicate(int mode, Collection elements)
    {
        kind = mode;
        collection = elements;
    }

    public final Object invoke(Object element)
    {
        boolean result;
        switch (kind)
        {
        case 0:
            result = collection.contains(element);
            break;

        case 1:
            result = collection.contains(element);
            break;

        default:
            result = ((List)element).retainAll(collection);
            break;
        }
        return Boolean.valueOf(result);
    }
}
