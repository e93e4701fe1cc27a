/*
 * Returns the ItemLogSerializer singleton each time serializer() is called.
 */
package app.studio;

public final class ThirdSerializerHolder {

    public final kotlinx.serialization.KSerializer serializer() {
        return ItemLogSerializer.INSTANCE;
    }
}
