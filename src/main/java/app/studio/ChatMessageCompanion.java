/*
 * Returns the shared ChatMessageSerializer instance.
 */
package app.studio;

import kotlinx.serialization.KSerializer;

public final class ChatMessageCompanion {
    public final KSerializer serializer() {
        return ChatMessageSerializer.INSTANCE;
    }
}
