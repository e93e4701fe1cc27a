/*
 * Each serializer() call returns the shared AppNavStyleSerializer.INSTANCE.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return AppNavStyleSerializer.INSTANCE;
    }
}
