package app.studio;

public final class ProductSerializers {
    /**
     * Always returns the shared ReleaseCardSerializer.INSTANCE; this class holds no state.
     */
    public final lc.a_2 serializer() {
        return ReleaseCardSerializer.INSTANCE;
    }
}
