package app.ui2;

/**
 * Every serializer() call returns the single PrefSerializer instance.
 */
public final class PageItemSerializerProvider {
    public final kotlinx.serialization.KSerializer serializer() {
        return PrefSerializer.INSTANCE;
    }
}
