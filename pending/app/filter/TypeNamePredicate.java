/*
 * Matches AppSettings entries by id value and name, as the lookup in ResourceNode.findOrAddEntry
 * requires.
 */
package app.filter;

import java.util.function.Predicate;

import resource.AppSettings;

public final class TypeNamePredicate implements Predicate {
    public final int type;
    public final String name;

    public TypeNamePredicate(String entryName, int bytes) {
        this.type = bytes;
        this.name = entryName;
    }

    @Override
    public final boolean test(Object target) {
        AppSettings resourceEntry = (AppSettings)target;
        // An entry without an id item counts as id 0, and a null name matches only entries flagged
        // unnamed. For example, type 0 with a null name matches an unnamed entry that has no id
        // item.
        return (this.type == (resourceEntry.idItem==null ? 0 : resourceEntry.idItem.id)) ? ((this.name==null) ? (resourceEntry.unnamed) : this.name.equals(resourceEntry.getName())) : false;
    }
}
