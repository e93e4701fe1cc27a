/*
 * Each serializer() call returns the shared UiSettingsSerializer.INSTANCE.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return UiSettingsSerializer.INSTANCE;
    }
}
