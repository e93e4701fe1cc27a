/*
 * Hands out FriendSerializer.INSTANCE, the same serializer object on every call.
 */
package app.chat;

import kotlinx.serialization.KSerializer;

public final class ChatSerializerHolder {
    public final KSerializer serializer() {
        return FriendSerializer.INSTANCE;
    }
}
