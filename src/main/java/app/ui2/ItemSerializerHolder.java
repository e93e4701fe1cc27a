/*
 * Returns the shared ItemReleaseSerializer instance as this holder's KSerializer.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerHolder {
    public final KSerializer serializer() {
        return ItemReleaseSerializer.INSTANCE;
    }
}
