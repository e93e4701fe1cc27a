/*
 * Immutable list of more than 32 elements, kept as a 32-way trie plus a tail array that holds the
 * last 1 to 32 elements. Each change copies only the arrays on the affected path and shares all
 * others with the old vector. Index bits are used five at a time, starting at shift for the root
 * and dropping by 5 per level to 0 at the leaves. Inserts and removals before the tail ripple one
 * element through each later leaf by way of a carried ValueRef, and a full tail is pushed into the
 * trie whole.
 */
package persistent;

import kotlin.collections.ArraysKt;
import app.manifest.CommonUtils;

import java.util.Arrays;
import java.util.ListIterator;

import refs.ValueRef;

import androidx.compose.runtime.PreconditionsKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.UtilsKt;

public final class PersistentVector extends PersistentList
{

    public final Object root[];
    public final Object tail[];
    /**
     * 0 when the root is itself a leaf, 5 when its children are leaves, and 5 more for each extra
     * level.
     */
    public final int shift;
    public final int size;

    public PersistentVector(Object rootNodes[], Object tailNodes[], int i, int j)
    {
        root = rootNodes;
        tail = tailNodes;
        size = i;
        shift = j;
        // Sizes of 32 or less are rejected, so the trie always holds at least one full leaf.
        if (!(getSize() > 32))
        {
            PreconditionsKt.throwIllegalArgumentException("Trie-based persistent vector should have at least 33 elements, got " + getSize());
        }
        int length = tailNodes.length;
    }

    // Inserts element at index j, shifting the following elements right; the element pushed out of each full leaf is carried on in carried.value
    public static Object[] assocNode(Object node[], int i, int j, Object element, ValueRef carried)
    {
        // Slot of index j at this level, (j >> i) & 31; e.g. j = 1000 gives 31 at shift 5 and 8 at
        // shift 0.
        int k = UtilsKt.indexSegment(j, i);
        if (i == 0)
        {
            Object copy[];
            // With k == 0 every slot is rewritten below, so the old leaf need not be copied first.
            if (k == 0)
            {
                copy = new Object[32];
            } else
            {
                copy = Arrays.copyOf(node, 32);
            }
            // Elements k..30 move up one slot and the old node[31] is pushed out toward the next
            // leaf.
            ArraysKt.copyInto(node, copy, k + 1, k, 31);
            carried.value = node[31];
            copy[k] = element;
            return copy;
        }
        node = Arrays.copyOf(node, 32);
        i -= 5;
        int l = k;
        Object child = node[k];
        // The target child gets the real insert; each later non-null sibling then takes the
        // carried element at its index 0 and passes on its own last element.
        node[k] = assocNode((Object[])child, i, j, element, carried);
        do
        {
            l++;
            if (l < 32 && node[l] != null)
            {
                child = node[l];
                node[l] = assocNode((Object[])child, i, 0, carried.value, carried);
            } else
            {
                return node;
            }
        } while (true);
    }

    // Removes the last leaf of the trie, storing it in carried.value; returns null when the node becomes empty
    public static Object[] popLeaf(Object node[], int i, int j, ValueRef carried)
    {
        int k = UtilsKt.indexSegment(j, i);
        Object child[];
        if (i == 5)
        {
            // At shift 5 the children are leaves, so a whole leaf is handed out rather than a
            // single element.
            carried.value = node[k];
            child = null;
        } else
        {
            child = popLeaf((Object[])node[k], i - 5, j, carried);
        }
        // An emptied slot 0 means the node had only that child, so the parent drops the node too.
        if (child == null && k == 0)
        {
            return null;
        }
        Object copy[] = Arrays.copyOf(node, 32);
        copy[k] = child;
        return copy;
    }

    public static Object[] setNode(Object node[], int i, int j, Object element)
    {
        int k = UtilsKt.indexSegment(j, i);
        node = Arrays.copyOf(node, 32);
        if (i == 0)
        {
            node[k] = element;
            return node;
        }
        Object child = node[k];
        node[k] = setNode((Object[])child, i - 5, j, element);
        return node;
    }

    public final int getSize()
    {
        return size;
    }

    public final PersistentList setAt(int i, Object element)
    {
        int i1 = size;
        CommonUtils.checkPositionIndex(i, i1);
        // checkPositionIndex admits i == size, which is the same as appending.
        if (i == i1)
        {
            return append(element);
        }
        int i2 = tailOffset();
        Object rootNodes[] = root;
        if (i >= i2)
        {
            return insertTail(i - i2, element, rootNodes);
        }
        ValueRef carried = new ValueRef(null);
        // Inserting into the trie pushes its last element out through carried, and that element
        // becomes tail index 0.
        Object newRoot[] = assocNode(rootNodes, shift, i, element, carried);
        return insertTail(0, carried.value, newRoot);
    }

    public final PersistentList append(Object element)
    {
        int j = tailOffset();
        // k counts the tail's elements, 1 to 32; e.g. size 40 gives tailOffset 32 and k = 8.
        int k = size - j;
        Object rootNodes[] = root;
        Object tailNodes[] = tail;
        if (k < 32)
        {
            Object newTail[] = Arrays.copyOf(tailNodes, 32);
            newTail[k] = element;
            return new PersistentVector(rootNodes, newTail, size + 1, shift);
        } else
        {
            // A full tail moves into the trie whole, and a new tail starts with the element.
            Object newTail[] = new Object[32];
            newTail[0] = element;
            return pushRoot(rootNodes, tail, newTail);
        }
    }

    public final PersistentVectorBuilder builder()
    {
        Object tailNodes[] = tail;
        int i = shift;
        Object rootNodes[] = root;
        return new PersistentVectorBuilder(this, rootNodes, tailNodes, i);
    }

    public final PersistentList filter(CollectionPredicate predicate)
    {
        Object tailNodes[] = tail;
        int i = shift;
        Object rootNodes[] = root;
        PersistentVectorBuilder builder = new PersistentVectorBuilder(this, rootNodes, tailNodes, i);
        builder.removeAllMatching(predicate);
        return builder.build();
    }

    public final Object get(int i)
    {
        CommonUtils.checkIndex(i, getSize());
        Object nodes[];
        // Example: i = 40 in a vector of 100 (tailOffset 96) goes through root[1] at shift 5, then
        // reads leaf slot 40 & 31 = 8.
        if (tailOffset() <= i)
        {
            nodes = tail;
        } else
        {
            nodes = root;
            int k = shift;
            while (k > 0) 
            {
                Object child = nodes[UtilsKt.indexSegment(i, k)];
                nodes = (Object[])child;
                k -= 5;
            }
        }
        return nodes[i & 0x1f];
    }

    public final PersistentList removeAt(int i)
    {
        CommonUtils.checkIndex(i, getSize());
        Object rootNodes[] = root;
        int i1 = shift;
        int j = tailOffset();
        if (i >= j)
        {
            return sliceTo(rootNodes, j, i1, i - j);
        } else
        {
            // Removal in the trie shifts later elements left; carried starts as tail[0], which
            // fills the last trie slot and is then dropped from the tail by sliceTo with index 0.
            return sliceTo(popNode(rootNodes, i1, i, new ValueRef(tail[0])), j, i1, 0);
        }
    }

    public final PersistentList update(int i, Object element)
    {
        int i1 = size;
        CommonUtils.checkIndex(i, i1);
        Object rootNodes[] = root;
        int j = shift;
        Object tailNodes[] = tail;
        if (tailOffset() <= i)
        {
            Object newTail[] = Arrays.copyOf(tailNodes, 32);
            newTail[i & 0x1f] = element;
            return new PersistentVector(rootNodes, newTail, i1, j);
        } else
        {
            Object newRoot[] = setNode(rootNodes, j, i, element);
            return new PersistentVector(newRoot, tailNodes, i1, j);
        }
    }

    public final PersistentVector insertTail(int i, Object element, Object rootNodes[])
    {
        int j = tailOffset();
        int i1 = size;
        int k = i1 - j;
        Object oldTail[] = tail;
        Object newTail[] = Arrays.copyOf(oldTail, 32);
        if (k < 32)
        {
            // Example: with 8 elements in the tail, inserting at 3 moves slots 3..7 to 4..8.
            ArraysKt.copyInto(oldTail, newTail, i + 1, i, k);
            newTail[i] = element;
            return new PersistentVector(rootNodes, newTail, i1 + 1, shift);
        }
        // A full tail overflows: its last element starts the next tail, and the rest, with the
        // insert, goes into the trie.
        Object overflow = oldTail[31];
        ArraysKt.copyInto(oldTail, newTail, i + 1, i, 31);
        newTail[i] = element;
        Object nextTail[] = new Object[32];
        nextTail[0] = overflow;
        return pushRoot(rootNodes, newTail, nextTail);
    }

    public final ListIterator listIterator(int i)
    {
        CommonUtils.checkPositionIndex(i, size);
        int j = shift / 5 + 1;
        int k = size;
        Object rootNodes[] = root;
        Object tailNodes[] = tail;
        return new PersistentVectorIterator(i, k, j, rootNodes, tailNodes);
    }

    public final PersistentVector pushRoot(Object rootNodes[], Object fullTail[], Object newTail[])
    {
        int i = size;
        int j = shift;
        // At shift j the trie holds 1 << j leaves, and size >> 5 counts those plus the full tail;
        // e.g. shift 5 and size 1056 give 33 > 32, so a new root is made with the old one in slot
        // 0.
        if ((i >> 5) > 1 << j)
        {
            Object newRoot[] = new Object[32];
            newRoot[0] = rootNodes;
            j += 5;
            newRoot = newPath(j, newRoot, fullTail);
            return new PersistentVector(newRoot, newTail, i + 1, j);
        } else
        {
            rootNodes = newPath(j, rootNodes, fullTail);
            return new PersistentVector(rootNodes, newTail, i + 1, j);
        }
    }

    public final Object[] newPath(int i, Object node[], Object leaf[])
    {
        // The leaf goes where index size - 1, the last element of the pushed tail, falls; nodes
        // missing on the way are created.
        int j = UtilsKt.indexSegment(getSize() - 1, i);
        if (node != null)
        {
            node = Arrays.copyOf(node, 32);
        } else
        {
            node = new Object[32];
        }
        if (i == 5)
        {
            node[j] = leaf;
            return node;
        }
        node[j] = newPath(i - 5, (Object[])node[j], leaf);
        return node;
    }

    // Removes the element at index j, shifting the following elements left; carried.value brings the first element of the next leaf in
    public final Object[] popNode(Object node[], int i, int j, ValueRef carried)
    {
        int l = UtilsKt.indexSegment(j, i);
        int j1 = 31;
        if (i == 0)
        {
            Object copy[];
            if (l == 0)
            {
                copy = new Object[32];
            } else
            {
                copy = Arrays.copyOf(node, 32);
            }
            // Slots l+1..31 move down one, the incoming element fills slot 31, and the element at
            // l leaves through carried toward the leaf before it.
            ArraysKt.copyInto(node, copy, l, l + 1, 32);
            Object incoming = carried.value;
            copy[31] = incoming;
            carried.value = node[l];
            return copy;
        }
        int k = j1;
        // An empty last slot means the node is partly filled, so its last used child is found from
        // the last trie index, tailOffset - 1.
        if (node[31] == null)
        {
            k = UtilsKt.indexSegment(tailOffset() - 1, i);
        }
        node = Arrays.copyOf(node, 32);
        i -= 5;
        j1 = l + 1;
        if (j1 <= k)
        {
            // Later children go from right to left so each one's first element becomes the last
            // element of the child before it; the target child at l comes last, with the real
            // index.
            do
            {
                Object child = node[k];
                node[k] = popNode((Object[])child, i, 0, carried);
                if (k == j1)
                {
                    break;
                }
                k--;
            } while (true);
        }
        Object target = node[l];
        node[l] = popNode((Object[])target, i, j, carried);
        return node;
    }

    public final PersistentList sliceTo(Object rootNodes[], int i, int j, int k)
    {
        int l = size - i;
        // When the tail would become empty, the trie's last leaf becomes the new tail.
        if (l == 1)
        {
            if (j == 0)
            {
                if (rootNodes.length == 33)
                {
                    rootNodes = Arrays.copyOf(rootNodes, 32);
                }
                return new SmallPersistentVector(rootNodes);
            } else
            {
                ValueRef carried = new ValueRef(null);
                Object newRoot[] = popLeaf(rootNodes, j, i - 1, carried);
                Object lastLeaf[] = (Object[])carried.value;
                // If only slot 0 of the root is left, that child becomes the root and the height
                // drops by one level.
                if (newRoot[1] == null)
                {
                    return new PersistentVector((Object[])newRoot[0], lastLeaf, i, j - 5);
                } else
                {
                    return new PersistentVector(newRoot, lastLeaf, i, j);
                }
            }
        }
        Object oldTail[] = tail;
        Object newTail[] = Arrays.copyOf(oldTail, 32);
        int last = l - 1;
        if (k < last)
        {
            ArraysKt.copyInto(oldTail, newTail, k, k + 1, l);
        }
        newTail[last] = null;
        return new PersistentVector(rootNodes, newTail, i + l - 1, j);
    }

    // Index of the first element kept in the tail
    public final int tailOffset()
    {
        // Rounds size - 1 down to a multiple of 32, so the tail is never empty: size 64 gives 32
        // and size 65 gives 64.
        return (size - 1) & 0xffffffe0;
    }
}
