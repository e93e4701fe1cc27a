package app.studio;

import app.pattern.MatchResultIterator;
import java.util.Comparator;

public final class ByOrderComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        // Orders matches by ascending range start, and equal starts compare as 0. compareTo cannot
        // overflow, unlike subtracting the two starts.
        int order = Integer.valueOf((((MatchResultIterator) t).getRange().start)).compareTo( Integer.valueOf(((MatchResultIterator) t1).getRange().start));
        return order;
    }

}
