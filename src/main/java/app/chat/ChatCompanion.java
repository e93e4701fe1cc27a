package app.chat;

import app.serialization.KSerializer;

/**
 * Returns the shared GroupSecretSerializer instance on every call.
 */
public final class ChatCompanion {
    public final KSerializer serializer() {
        return GroupSecretSerializer.INSTANCE;
    }
}
