/*
 * Serializer accessor that returns GroupSecret's companion serializer on each call.
 */
package app.chat;

import kotlinx.serialization.KSerializer;

public final class ChatCompanion {
    public final KSerializer serializer() {
        return GroupSecret.Companion.serializer();
    }
}
