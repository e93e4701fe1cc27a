/*
 * Returns the ChoiceSerializer singleton each time serializer() is called.
 */
package app.studio;

public final class SecondSerializerHolder {

    public final kotlinx.serialization.KSerializer serializer() {
        return ChoiceSerializer.INSTANCE;
    }
}
