/*
 * Builds a document container that owns its tables, three slot sets, a marker, a LengthNode and a
 * NodeDispatcher as children, and forwards index and kind changes to its HostNode. begin
 * dispatches the children in Utils.DEFAULT_ORDER. When nsIndex holds entries, onFinish stores the
 * Finder result as the counter position, then finishes the three slot sets. onAttach and onDetach
 * add or remove this node as a dependent of the NamespaceScope resolved from its slot index, and
 * onDetach also clears the dispatcher and unhooks each slot set. qualifiedName and toString take
 * their prefix from that same scope.
 */
package xml.tree;

import app.holder.ValueHolder;
import util.Utils;
import util.hash.HashUtils;
import xml.model.TableNode;
import xml.observe.ObserverNode;
import xml.parse.Finder;
import xml.util.MarkerNode;

public final class DocumentNode extends ContainerNode {
    public final SlotNode attrSet;
    public final TableNode pendingAttrs;
    public final ValueHolder counter;
    public final SlotNode childSet;
    public final SlotNode declSet;
    public final NodeDispatcher dispatcher;
    public final TableNode nsIndex;
    public final ObserverNode traversal;
    public final HostNode host;

    /**
     * The order of the addChild calls fixes the children's order, with the dispatcher added last;
     * the counter is the value LengthNode reads when it sends.
     */
    public DocumentNode(HostNode host) {
        super(7, null, 9);
        this.host = host;
        this.pendingAttrs = new TableNode((short) 20);
        // pendingIds is kept in no field; it is reachable only as a child and through the
        // traversal observer.
        TableNode pendingIds = new TableNode((short) 20);
        this.nsIndex = new TableNode(false, 1);
        this.childSet = new SlotNode(false, 1);
        this.attrSet = new SlotNode(false, 1);
        this.declSet = new SlotNode(false, 1);
        MarkerNode reader = new MarkerNode();
        this.counter = new ValueHolder(3, this);
        LengthNode lengthNode = new LengthNode(this);
        this.traversal = new ObserverNode(22, this, pendingIds);
        ValueHolder holder = new ValueHolder(2, this.traversal);
        this.dispatcher = new NodeDispatcher(holder, this.nsIndex);
        this.addChild(this.pendingAttrs);
        this.addChild(pendingIds);
        this.addChild(this.nsIndex);
        this.addChild(this.childSet);
        this.addChild(this.attrSet);
        this.addChild(this.declSet);
        this.addChild(reader);
        this.addChild(lengthNode);
        this.addChild(this.dispatcher);
    }

    @Override
    public final void begin() {
        this.dispatcher.dispatch(Utils.DEFAULT_ORDER);
    }

    @Override
    public final void onFinish() {
        TableNode index = this.nsIndex;
        // With an empty nsIndex no Finder is made and the counter keeps its position; LengthNode
        // tests the same count, so both skip together.
        if (index.count != 0) {
            Finder finder = new Finder(this.dispatcher);
            this.addListener(finder);
            int endPos = finder.result;
            this.counter.setPosition(endPos);
        }
        this.childSet.finish();
        this.attrSet.finish();
        this.declSet.finish();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        this.host.onAttach();
        // A scope exists only when the slot index is not -1 and a TreeNode ancestor is found;
        // otherwise nothing is registered.
        NamespaceScope actions = this.resolveScope();
        if (actions != null) {
            actions.dependents.add(this);
        }
        this.childSet.attach();
        this.attrSet.attach();
        this.declSet.attach();
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Undoes the registration made in onAttach, using the scope resolved from the current slot
        // index.
        NamespaceScope actions = this.resolveScope();
        if (actions != null) {
            actions.dependents.remove(this);
        }

        NodeDispatcher dispatcher = this.dispatcher;
        dispatcher.clear();
        // After clear, the dispatcher's own counter is set to the number of items left.
        dispatcher.counter.setPosition(dispatcher.items.size());

        this.host.onDetach();

        // Each of the three slot sets is unhooked the same way: owner cleared and index set to -1.
        SlotNode slot = this.childSet;
        slot.owner = null;
        slot.setIndex(-1);

        SlotNode set = this.attrSet;
        set.owner = null;
        set.setIndex(-1);

        SlotNode slotNode = this.declSet;
        slotNode.owner = null;
        slotNode.setIndex(-1);
    }

    @Override
    public final void onSetIndex(int index) {
        super.onSetIndex(index);
        this.host.onSetIndex(index);
    }

    @Override
    public final void onSetKind(int kind) {
        super.onSetKind(kind);
        this.host.onSetKind(kind);
    }

    /**
     * Example: local name item, scope prefix ns and qualified true give ns:item; qualified false,
     * no scope or a null prefix return the bare local name.
     */
    public final String qualifiedName(boolean qualified) {
        String local = this.localName();
        if (qualified) {
            NamespaceScope actions = this.resolveScope();
            String prefix = (actions != null) ? actions.prefix() : null;
            if (prefix != null) {
                return HashUtils.joinThree(prefix, ":", local);
            }
        }
        return local;
    }

    /**
     * The scope is looked up by this node's slot index in the nearest TreeNode ancestor; an index
     * of -1 or no ancestor gives null.
     */
    public final NamespaceScope resolveScope() {
        int rootId = this.slotRef.index;
        if (rootId != -1) {
            TreeNode parent = (TreeNode) this.findAncestor(TreeNode.class);
            if (parent != null) {
                return parent.scopeAt(rootId);
            }
        }
        return null;
    }

    // -------------------------------------------------------------------------
    // Object
    // -------------------------------------------------------------------------
    @Override
    public final String toString() {
        String name = this.qualifiedName(true);
        // A null name falls back to the inherited text; otherwise the name is followed by the
        // joined dispatcher items.
        if (name == null) {
            return super.toString();
        }
        return name + " " + Utils.joinNodes(this.dispatcher.items.iterator());
    }
}
