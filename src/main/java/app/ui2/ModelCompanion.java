/*
 * Hands out the shared AppNavSerializer instance on every serializer call.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion {
    public KSerializer serializer() { return AppNavSerializer.INSTANCE; }
}
