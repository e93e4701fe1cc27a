/*
 * Serializer accessor that returns the Keys companion serializer on each call.
 */
package app.chat;

import kotlinx.serialization.KSerializer;

public final class ReplyCompanion {
    public final KSerializer serializer() {
        return Keys.Companion.serializer();
    }
}
