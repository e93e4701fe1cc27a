/*
 * Returns the ChatResponseSerializer singleton each time serializer() is called.
 */
package app.studio;

public final class PrimarySerializerHolder {

    public final kotlinx.serialization.KSerializer serializer() {
        return ChatResponseSerializer.INSTANCE;
    }
}
