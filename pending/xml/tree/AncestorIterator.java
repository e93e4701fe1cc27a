/*
 * Iterates a node and then its ancestors through findParent, stopping before the first AppNav
 * parent; an AppNav start yields nothing at all.
 */
package xml.tree;

import java.util.Iterator;

public final class AncestorIterator implements Iterator {
    public WrappedNode current;
    public final Class stopType;

    public AncestorIterator(TreeNode start) {
        // An AppNav start leaves current null, so hasNext is false from the first call.
        boolean rootOnly = AppNav.class.isInstance(start);
        this.current = rootOnly ? null : start;
        this.stopType = AppNav.class;
    }

    @Override
    final public boolean hasNext() {
        return (this.current != null);
    }

    @Override
    final public Object next() {
        WrappedNode result = this.current;

        WrappedNode next = result.findParent();
        if (next != null) {
            if (this.stopType != null && this.stopType.isInstance(next)) {
                next = null;
            }
        }

        this.current = next;
        return result;
    }
}
