/*
 * Exposes the shared ChatRequestSerializer singleton through an instance method.
 */
package app.studio;

import kotlinx.serialization.KSerializer;

public final class ChatRequestSerializers  {
    public final KSerializer serializer() {
        return ChatRequestSerializer.INSTANCE;
    }
}
