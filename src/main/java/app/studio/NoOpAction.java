/*
 * Zero-argument function that does nothing and returns Unit, shared through one INSTANCE wherever
 * a callback with no effect is needed.
 */
package app.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
