package app.ui2;

import lc.KSerializer;

public final class ModelCompanion {
    /**
     * Returns AppNavSerializer.INSTANCE on every call.
     */
    public KSerializer serializer() { return AppNavSerializer.INSTANCE; }
}
