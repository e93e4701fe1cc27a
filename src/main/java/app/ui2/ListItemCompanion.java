package app.ui2;

import lc.KSerializer;

public final class ListItemCompanion {
    /**
     * Returns CommandSerializer.INSTANCE on every call.
     */
    public KSerializer serializer() { return CommandSerializer.INSTANCE; }
}
