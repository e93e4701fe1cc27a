/*
 * Managed list of NamespaceScope entries, kept in step with an inner list of their
 * CoroutineFailure namespaces. createScope adds a scope here and its namespace to the inner list.
 * A scope that is added or replaced is detached, and its namespace is attached to the inner list.
 * A successful sort here re-sorts the inner list by the default order. findByPrefix and
 * findOrCreate search the scopes of the nearest TreeNode's children. When findOrCreate finds no
 * match, it rebinds stale scopes under the AppNav and then creates a scope in the outermost
 * TreeNode's registry.
 */
package xml.tree;

import app.filter.SwitchPredicate;
import java.util.Comparator;
import java.util.Iterator;
import util.Utils;
import util.color.ColorRef;
import util.iter.EmptyIterators;
import util.iter.FilterIterator;
import util.iter.TypedIterator;
import xml.core.CoreNode;
import xml.iter.KindFilter;
import xml.list.ManagedList;
import xml.model.AttrNode;
import xml.model.LabelAttr;
import xml.util.IndexedList;

public final class NodeRegistry extends ManagedList {
    public final ManagedList inner;

    public NodeRegistry(ManagedList inner) {
        super(null, 1);
        this.inner = inner;
    }

    @Override
    public final void onAdded(CoreNode added) {
        NamespaceScope actions = (NamespaceScope) added;
        actions.onDetach();
        this.inner.attachNamespace(actions.namespace);
    }

    @Override
    public final void onCleared() {
        this.reset();
        SwitchPredicate predicate = new SwitchPredicate(8);
        this.removeIf(predicate);
    }

    @Override
    public final boolean sortWith(Comparator comparator) {
        // The inner list is re-sorted only when this list reports that it sorted.
        boolean sorted = super.sortWith(comparator);
        if (sorted) {
            this.inner.sortWith(Utils.DEFAULT_ORDER);
        }
        return sorted;
    }

    @Override
    public final void onReplaced(ContainerNode replaced) {
        NamespaceScope actions = (NamespaceScope) replaced;
        actions.onDetach();
        this.inner.attachNamespace(actions.namespace);
    }

    public final NamespaceScope createScope() {
        CoroutineFailure ns = new CoroutineFailure();
        NamespaceScope scope = new NamespaceScope(ns);
        // Only when the scope holds this namespace is the back-link set and both are added, scope
        // first and namespace second; otherwise a warning is logged and null is returned with
        // nothing added.
        if (scope.namespace == ns) {
            ns.scope = scope;
            this.addNode(scope);
            ManagedList inner = this.inner;
            inner.addNode(ns);
            return scope;
        }
        ColorRef.warn(scope, "Invalid start namespace: ");
        return null;
    }

    public final StudioActions findByPrefix(String prefix) {
        TreeNode parent = (TreeNode) this.findAncestor(TreeNode.class);
        Iterator iterator = parent.childIterator();
        // Only children passing KindFilter with 2 are compared by prefix.
        FilterIterator filter = new KindFilter(iterator, 2);

        StudioActions result = null;
        while (filter.hasNext()) {
            StudioActions current = (StudioActions) filter.next();
            boolean matches = Utils.equalSafe(prefix, current.prefix());
            if (matches) {
                StudioActions candidate;
                if (result == null) {
                    candidate = current;
                } else {
                    // A later match only replaces an earlier one when its value contains "://".
                    int ownerId = current.ownerRef.index;
                    LabelAttr attr = current.attrAt(ownerId);
                    String value = (attr != null) ? attr.value : null;
                    boolean skip = true;
                    if (value != null && value.length() >= 3) {
                        skip = !value.contains("://");
                    }
                    if (skip) {
                        candidate = null;
                    } else {
                        candidate = current;
                    }
                }
                if (candidate != null) {
                    result = candidate;
                }
            }
        }

        return result;
    }

    /**
     * Scopes match when their owner label equals uri and their prefix equals prefix. Within each
     * child the one with the most nodes is kept, then the largest across children; only a strictly
     * larger count replaces, so ties keep the earlier one.
     */
    public final NamespaceScope findOrCreate(String uri, String prefix) {
        TreeNode parent = (TreeNode) this.findAncestor(TreeNode.class);

        NamespaceScope closest = null;
        Iterator iterator = parent.childIterator();
        while (iterator.hasNext()) {
            TreeNode node1 = (TreeNode) iterator.next();
            IndexedList list1 = node1.nodeList();
            int size1 = list1.items.size();

            NamespaceScope current = null;
            for (int index1 = 0; index1 < size1; ++index1) {
                Object raw = list1.get(index1);
                NamespaceScope namespaceScope = (NamespaceScope) raw;
                int ownerId = namespaceScope.ownerRef.index;
                LabelAttr attr1 = namespaceScope.attrAt(ownerId);
                String name1 = (attr1 != null) ? attr1.value : null;
                if (uri.equals(name1) && Utils.equalSafe(prefix, namespaceScope.prefix())) {
                    if (current == null || namespaceScope.countNodes() > current.countNodes()) {
                        current = namespaceScope;
                    }
                }
            }
            if (current != null && (closest == null || current.countNodes() > closest.countNodes())) {
                closest = current;
            }
        }

        if (closest == null) {
            // No match: rebind outdated scopes, then create a new scope in the outermost tree.
            TreeNode parent4 = (TreeNode) this.findAncestor(TreeNode.class);
            // The walk starts at this registry's TreeNode, so lastNode ends as the outermost
            // element the walk yields.
            AncestorIterator iterator4 = new AncestorIterator(parent4);
            Iterator nodes = EmptyIterators.EMPTY;
            Iterator ancestors;
            if (!iterator4.hasNext()) {
                ancestors = nodes;
            } else {
                ancestors = new TypedIterator(iterator4, TreeNode.class, null);
            }

            Object lastNode = null;
            while (ancestors.hasNext()) {
                lastNode = ancestors.next();
            }


            TreeNode node0 = (TreeNode) lastNode;
            NodeRegistry nodeRegistry = node0.nodeList();

            // The AppNav is looked up from the TreeNode that holds the outermost registry.
            TreeNode precede = (TreeNode) nodeRegistry.findAncestor(TreeNode.class);

            AppNav nav = (AppNav) precede.findAncestor(AppNav.class);
            if (nav != null) {
                IndexedList list = nav.childList();
                Iterator childIter2 = list.items.iterator();
                // Only children passing KindFilter with 1 have their scopes checked.
                FilterIterator filterIterator = new KindFilter(childIter2, 1);
                if (filterIterator.hasNext()) {
                    nodes = new TypedIterator(filterIterator, TreeNode.class, null);
                }

                while (nodes.hasNext()) {
                    Object obj = nodes.next();
                    TreeNode loaded = (TreeNode) obj;
                    IndexedList nodeList2 = loaded.nodeList();
                    int index2 = 0;
                    int count2 = nodeList2.items.size();
                    while (index2 < count2) {
                        Object item = nodeList2.get(index2);
                        NamespaceScope scope3 = (NamespaceScope) item;
                        int ownerId = scope3.ownerRef.index;
                        AttrNode attr = scope3.attrAt(ownerId);
                        // A scope is rebound with bindPrefix, passing its owner label and its
                        // prefix, when it has no attribute at its owner index, or when that
                        // attribute's owner is missing or has an id other than the scope's slot
                        // index.
                        if (attr == null) {
                            ownerId = scope3.ownerRef.index;
                            LabelAttr label = scope3.attrAt(ownerId);
                            String text = (label != null) ? label.value : null;
                            String getter = scope3.prefix();
                            scope3.bindPrefix(text, getter);
                        } else {
                            CoreNode node2 = attr.owner();
                            int kindIdx = scope3.slotRef.index;
                            if (node2 == null || node2.id != kindIdx) {
                                int nameId = scope3.ownerRef.index;
                                LabelAttr label3 = scope3.attrAt(nameId);
                                String nameVal = (label3 != null) ? label3.value : null;
                                String prefixVal = scope3.prefix();
                                scope3.bindPrefix(nameVal, prefixVal);
                            }
                        }
                        ++index2;
                    }
                }
            }

            // The new scope goes into the outermost tree's registry, which is this one only when
            // the two coincide.
            closest = nodeRegistry.createScope();
            closest.bindPrefix(uri, prefix);
        }

        return closest;
    }
}
