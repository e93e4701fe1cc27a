/*
 * A list node whose items are looked up by an id counted from its header's id, so id header.id + 1
 * maps to index 0.
 */
package app.filter;

import resource.AppHeaderInfo;
import resource.AppNav;

public final class IndexedNode extends ListNode {
    public final AppNav header;

    public IndexedNode(AppNav header) {
        super(false, false, new ThrowHelper(3));
        this.header = header;
    }

    public final AppHeaderInfo getEntry(int id) {
        // Example: with header id 5, id 8 reads index 2.
        return (AppHeaderInfo) getItem(id - 1 - this.header.id);
    }
}
