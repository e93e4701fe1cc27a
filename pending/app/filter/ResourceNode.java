/*
 * Keeps a list of AppSettings entries in step with the id list of the TableContent under the
 * nearest NameNode ancestor. After a read, linkIds pairs entry i with id item i in both
 * directions. Removing an entry removes the id at the same index. findOrAddEntry creates an entry
 * and, for a non-zero id, a fresh linked id item. On refresh, Blocks.EMPTY items are pruned from
 * the entry list, and on change from the id list.
 */
package app.filter;

import container.BlockList;

import logging.Logger2;

import resource.AppSettings;
import resource.CoroutineFailure;
import resource.Job;

import support.NullCheckUtils;

import util.Blocks;

import xmltree.IdTable;
import xmltree.NameNode;
import xmltree.TableContent;

public final class ResourceNode extends ListNode {
    public ResourceNode(boolean bl, boolean bl2, ThrowHelper cres) {
        super(bl, bl2, cres);
    }

    @Override
    public final void onRefresh() {
        // Recounts before Blocks.EMPTY items are pruned from the entry list.
        updateCount();
        updateCount();
        this.entries.prune(Blocks.EMPTY);
    }

    @Override
    public final void onReadComplete() {
        super.onReadComplete();
        // Linking runs after the base read handling, so it sees the lists that handling leaves.
        this.linkIds();
    }

    @Override
    public final void onItemRemoved(int id, Job item) {
        AppSettings key = (AppSettings)item;
        NameNode nameNode = (NameNode)this.getAncestor(NameNode.class);
        // Assumes a NameNode ancestor exists; without one, reading ids from the null table throws
        // NullPointerException.
        BlockList ids = (nameNode != null ? ((TableContent)nameNode.content).idTable : null).ids;
        // Ids at any valid index are removed, including the final id item.
        if (id < ids.items.size()) {
            ids.remove(id);
        }
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        NameNode nameNode = (NameNode)this.getAncestor(NameNode.class);
        (nameNode != null ? ((TableContent)nameNode.content).idTable : null).ids.prune(Blocks.EMPTY);
    }

    // finds the entry with this name and id, or creates it and links it to a new id item
    public final AppSettings findOrAddEntry(String entryName, int bytes) {
        // An entry matches on both name and id value, and an entry without an id item counts as id
        // 0.
        AppSettings existing = (AppSettings)this.find(entryName, new TypeNamePredicate(entryName, bytes));
        if (existing == null) {
            Job pair = (Job)this.entries.createItem();
            pair.setName(entryName);
            CoroutineFailure stringItem = ((AppSettings)pair).idItem;
            // Id 0 means no id: any id item the new entry already carries is unlinked on both
            // sides.
            if (bytes == 0) {
                if (stringItem != null) {
                    ((AppSettings)pair).idItem = null;
                    stringItem.linkedEntry = null;
                }
                return (AppSettings)pair;
            }
            if (stringItem == null) {
                AppSettings self = (AppSettings)pair;
                // The id item is created in the id table under the new entry's own NameNode
                // ancestor. It is then linked both ways unless the entry already holds a different
                // item.
                CoroutineFailure target = (CoroutineFailure)((TableContent)(((NameNode)self.getAncestor(NameNode.class))).content).idTable.ids.createItem();
                if (target == null) {
                    NullCheckUtils.fail("Can not link null id item");
                    return null;
                }
                if (((AppSettings)self).idItem != target) {
                    if (((AppSettings)self).idItem != null) {
                        Logger2.error("Resource id string item is already linked");
                        return null;
                    }
                    ((AppSettings)self).idItem = target;
                    target.linkedEntry = self;
                }
                stringItem = ((AppSettings)pair).idItem;
            }
            // Whether it was just linked or already present, the id item takes the requested id.
            stringItem.setId(bytes);
            return (AppSettings)pair;
        }
        return existing;
    }

    // links each entry to the id item at the same index
    public final void linkIds() {
        NameNode nameNode = (NameNode)this.getAncestor(NameNode.class);
        IdTable idTable = (nameNode != null ? ((TableContent)nameNode.content).idTable : null);
        if (idTable == null) {
            return;
        }
        int stringIdsCount = idTable.ids.items.size();
        int size = this.entries.items.size();
        // Only the shared prefix is linked. For example, 5 entries and 3 ids link indexes 0 to 2
        // and leave entries 3 and 4 untouched.
        if (stringIdsCount < size) size = stringIdsCount;

        for (int i = 0; i < size; ++i) {
            AppSettings resourceEntry = (AppSettings)this.entries.get(i);
            CoroutineFailure stringItem = (CoroutineFailure)idTable.ids.get(i);
            // A null id item, or an entry already linked to a different item, stops the whole pass
            // and leaves later indexes unlinked.
            if (stringItem == null) {
                NullCheckUtils.fail("Can not link null id item");
                return;
            }
            // Links that are already correct are skipped, so running the pass again changes
            // nothing.
            if (((AppSettings)resourceEntry).idItem != stringItem) {
                if (((AppSettings)resourceEntry).idItem != null) {
                    Logger2.error("Resource id string item is already linked");
                    return;
                }
                ((AppSettings)resourceEntry).idItem = stringItem;
                stringItem.linkedEntry = resourceEntry;
            }
        }
    }
}
