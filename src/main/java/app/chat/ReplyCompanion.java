package app.chat;

import app.serialization.KSerializer;

/**
 * Returns the shared KeysSerializer instance on every call.
 */
public final class ReplyCompanion {
    public final KSerializer serializer() {
        return KeysSerializer.INSTANCE;
    }
}
