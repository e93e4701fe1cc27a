/*
 * Binds a prefix to a namespace URI through the resource table and mirrors its own index and kind
 * onto the CoroutineFailure it owns. bindPrefix finds or creates an attribute for the pair and
 * sets the kind from that attribute's id. When the kind changes, it rewrites the kind on each
 * attached change and passes the new kind to each dependent DocumentNode. It sets the index from
 * the attribute owner's id last. The two sets hold attached changes and dependent documents; they
 * are emptied on detach, and countNodes reports their combined size.
 */
package xml.tree;

import app.filter.NamePairPredicate;
import app.filter.ResourceIndex;
import app.filter.ResourceNode;
import app.filter.SwitchPredicate;
import java.util.HashSet;
import java.util.Iterator;
import xml.core.CoreNode;
import xml.model.AttrNode;
import xml.model.ValueAttr;

public final class NamespaceScope extends StudioActions {
    public final HashSet dependents;
    public final CoroutineFailure namespace;
    public final HashSet attachedNodes;
    public NamespaceScope(CoroutineFailure namespace) {
        super(5, 0);
        this.namespace = namespace;
        this.attachedNodes = new HashSet();
        this.dependents = new HashSet();
    }

    /**
     * Copies the current slot index and owner index to the namespace as its index and kind.
     */
    @Override
    public final void begin() {
        int kind = this.slotRef.index;
        ContainerNode container = this.namespace;
        container.onSetIndex(kind);
        int type = this.ownerRef.index;
        container.onSetKind(type);
    }

    @Override
    public final void refresh() {
        this.onAttach();
    }

    @Override
    public final void onDetach() {
        this.attachedNodes.clear();
        this.dependents.clear();
        super.onDetach();
    }

    @Override
    public final void onSetIndex(int index) {
        super.onSetIndex(index);

        this.namespace.onSetIndex(index);
    }

    @Override
    public final void onSetKind(int kind) {
        super.onSetKind(kind);

        this.namespace.onSetKind(kind);
    }

    public final int countNodes() {
        int count = 0;
        // With no children the count is 0, even when the sets are not empty.
        if (this.children != null) {
            count = this.attachedNodes.size();
            HashSet dependents = this.dependents;
            count += dependents.size();
        }
        return count;
    }

    public final void bindPrefix(String prefix, String namespaceUri) {
        ResourceNode resources = this.resources();
        if (resources != null) {
            AttrNode target = null;
            // A null argument, or a prefix equal to the URI, leaves target null, so both kind and
            // index become -1 below.
            if (prefix != null && namespaceUri != null && !prefix.equals(namespaceUri)) {
                NamePairPredicate predicate1 = new NamePairPredicate(prefix, namespaceUri);
                // Lookup order: an entry matching both prefix and URI; then any entry under the
                // prefix, retargeted at the URI entry; then a new entry from the factory.
                target = (AttrNode) resources.findFiltered(prefix, predicate1);
                if (target == null) {
                    SwitchPredicate predicate = new SwitchPredicate(0);
                    target = (AttrNode) resources.findFiltered(prefix, predicate);
                    if (target != null) {
                        ValueAttr resolved = resources.findOrAddEntry(namespaceUri, 0);
                        target.setTarget(resolved);
                    }
                }
                if (target == null) {
                    ValueAttr created = (ValueAttr) resources.factory.create();
                    created.setName(prefix);
                    target = created;
                    ValueAttr resolved = resources.findOrAddEntry(namespaceUri, 0);
                    created.setTarget(resolved);
                }
            }

            int newKind = -1;
            int newIndex = -1;
            if (target != null) {
                newKind = target.id;
                CoreNode owner = target.owner();
                newIndex = owner.id;
            }

            // The old kind is read before onSetKind so a change can be detected.
            int oldKind = this.ownerRef.index;
            this.onSetKind(newKind);

            if (oldKind != newKind) {
                HashSet set = this.attachedNodes;
                for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                    PendingChange change = (PendingChange) iterator.next();

                    // For each attached change the kind is rewritten; if an attribute exists at
                    // its offset, its value is restored from the saved snapshot, and then a fresh
                    // snapshot is kept for the next rebind.
                    int id = CoreNode.offsetOf(change.index, 0);
                    ValueAttr attr = null;
                    if (id >= 0) {
                        ResourceIndex table = change.resource();
                        if (table != null) {
                            attr = table.entryAt(id);
                        }
                    }

                    CoreNode.writeKind(0, change.index, newKind);
                    if (attr != null) {
                        attr.restore(change.savedValue);
                    }

                    change.savedValue = change.snapshot(0);
                }

                // Each dependent document gets the new kind through its onSetIndex.
                HashSet dependents = this.dependents;
                for (Iterator iterator = dependents.iterator(); iterator.hasNext(); ) {
                    DocumentNode node = (DocumentNode) iterator.next();
                    node.onSetIndex(newKind);
                }
            }

            // The index is set last, after the attached changes and the dependents have seen the
            // new kind.
            this.onSetIndex(newIndex);
        }
    }
}
