package app.ui2;

import app.serialization.Serializer;

public final class ItemSerializerHolder {
    /**
     * Hands out the shared ItemReleaseSerializer.INSTANCE rather than building one per call.
     */
    public final Serializer serializer() {
        return ItemReleaseSerializer.INSTANCE;
    }
}
