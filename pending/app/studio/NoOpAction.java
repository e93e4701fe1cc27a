package app.studio;

/**
 * Shared singleton action that does nothing and returns bb.z_2.a.
 */
public final class NoOpAction implements ob.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return bb.z_2.a;
    }
}
