/*
 * A list node whose detach handling depends on a kind code set at construction. After the base
 * detach, kind 0 notifies the nearest NodeGroup ancestor and every other kind notifies the
 * NodeContainer ancestor.
 */
package app.filter;

import node.NodeContainer;
import node.NodeGroup;

public final class DispatchNode extends ListNode {
    /**
     * Selects the detach branch: 0 uses findAncestor with NodeGroup, and any other value uses
     * getAncestor with NodeContainer.
     */
    public final int kind;

    public DispatchNode(boolean flag1, boolean flag2, ThrowHelper cres, int kind) {
        super(flag1, flag2, cres);
        this.kind = kind;
    }

    @Override
    public final void onDetached() {
        switch(this.kind) {
            default: 
                super.onDetached();
                NodeContainer container = (NodeContainer)this.getAncestor(NodeContainer.class);
                // With no ancestor of that type, detaching ends after the base handling and
                // nothing is notified.
                if (container != null) {
                    container.onChildDetached(this);
                    return;
                }
                return;
            case 0: 
                super.onDetached();
                NodeGroup group = (NodeGroup)this.findAncestor(NodeGroup.class);
                if (group==null==false) {
                    group.onChildDetached(this);
                    return;
                }
                return;
        }
    }
}
