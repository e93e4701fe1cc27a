/*
 * Returns the PremiumItemSerializer singleton, typed as a KSerializer.
 */
package app.studio;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return PremiumItemSerializer.INSTANCE;
    }
}
