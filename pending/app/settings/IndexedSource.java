package app.settings;

import util.StringUtils;

/**
 * Holds a source together with an index. Both are fixed at construction.
 */
public final class IndexedSource implements provider.Provider {
    public final int index;
    public final StringUtils source;

    public IndexedSource(StringUtils source, int index) {
        this.index = index;
        this.source = source;
    }
}
