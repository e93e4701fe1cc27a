/*
 * Every serializer() call returns the single AppTypeCategorySerializer instance.
 */
package app.ui2;

public final class CommandSerializerProvider {
    public final kotlinx.serialization.KSerializer serializer() {
        return AppTypeCategorySerializer.INSTANCE;
    }
}
