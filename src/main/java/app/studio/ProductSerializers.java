/*
 * Returns the shared ReleaseCardSerializer instance as this type's serializer.
 */
package app.studio;

public final class ProductSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return ReleaseCardSerializer.INSTANCE;
    }
}
