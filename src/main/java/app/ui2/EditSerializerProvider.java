package app.ui2;

public final class EditSerializerProvider {
    /**
     * Always returns the shared WebRouteSerializer instance rather than building one.
     */
    public final serialization.KSerializer serializer() {
        return WebRouteSerializer.INSTANCE;
    }
}
