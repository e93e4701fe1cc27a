/*
 * Returns the StudioProjectItemSerializer singleton each time serializer() is called.
 */
package app.studio;

public final class FourthSerializerHolder {

    public final kotlinx.serialization.KSerializer serializer() {
        return StudioProjectItemSerializer.INSTANCE;
    }
}
