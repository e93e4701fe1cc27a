/*
 * Orders regex match results ascending by the start index of their range. Matches that start at
 * the same index compare as equal.
 */
package app.studio;

import kotlin.text.MatchResult;
import java.util.Comparator;

public final class ByOrderComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        int order = Integer.valueOf((((MatchResult) t).getRange().getFirst())).compareTo( Integer.valueOf(((MatchResult) t1).getRange().getFirst()));
        return order;
    }

}
