package app.ui2;

/**
 * Every serializer() call returns the single InfoSerializer instance.
 */
public final class PageSerializerProvider {
    public final kotlinx.serialization.KSerializer serializer() {
        return InfoSerializer.INSTANCE;
    }
}
