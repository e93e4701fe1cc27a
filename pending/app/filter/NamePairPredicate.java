/*
 * Matches AppSettings entries whose name equals the stored name and whose pair's name equals the
 * stored value.
 */
package app.filter;

import java.util.function.Predicate;

import resource.AppSettings;
import resource.Job;

public final class NamePairPredicate implements Predicate {
    public final String name;
    public final String value;

    public NamePairPredicate(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    @Override
    public final boolean test(Object target) {
        AppSettings entry = (AppSettings)target;
        // A null name or value never matches. A missing pair is compared as null and so fails,
        // because value is non-null at this point.
        if (this.name != null && this.value != null && this.name.equals(entry.getName())) {
            Job pair = entry.getPair();
            return this.value.equals(pair != null ? pair.getName() : null);
        }
        return false;
    }
}
