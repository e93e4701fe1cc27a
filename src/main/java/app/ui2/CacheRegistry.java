/*
 * Holds one static insertion-ordered map that every caller in the process shares.
 */
package app.ui2;

import java.util.LinkedHashMap;

public abstract class CacheRegistry {
    public static final LinkedHashMap cache = new LinkedHashMap();
}
