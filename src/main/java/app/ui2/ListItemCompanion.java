/*
 * Hands out the shared CommandSerializer instance on every serializer call.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class ListItemCompanion {
    public KSerializer serializer() { return CommandSerializer.INSTANCE; }
}
