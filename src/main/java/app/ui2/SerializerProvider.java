/*
 * Hands out FileDataSerializer.INSTANCE from serializer(), the same shared object on every call.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return FileDataSerializer.INSTANCE;
    }
}
