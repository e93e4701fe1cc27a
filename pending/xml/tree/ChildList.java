/*
 * Read-only list view of an owner's children; every get and size call reads owner.childList()
 * again, so the view follows later changes.
 */
package xml.tree;

import java.util.AbstractList;

public final class ChildList extends AbstractList {
    public final ChildOwner owner;

    public ChildList(ChildOwner owner) {
        this.owner = owner;
    }

    @Override
    final public Object get(int index) {
        return (WrappedNode) this.owner.childList().get(index);
    }

    @Override
    final public int size() {
        return this.owner.childList().items.size();
    }
}
