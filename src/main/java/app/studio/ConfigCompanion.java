/*
 * Returns the shared StudioCardSerializer instance.
 */
package app.studio;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    public final KSerializer serializer() {
        return StudioCardSerializer.INSTANCE;
    }
}
