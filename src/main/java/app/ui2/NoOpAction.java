/*
 * Every kind returns Unit with no side effects, so the four shared instances differ only in their
 * kind value and can stand in for each other as callbacks.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Shared actions that do nothing. */
public final class NoOpAction implements Function0 {
    public final int kind;

    public static final NoOpAction NoOpFirst = new NoOpAction(0);
    public static final NoOpAction NoOpSecond = new NoOpAction(1);
    public static final NoOpAction NoOpThird = new NoOpAction(2);
    public static final NoOpAction NoOpFourth = new NoOpAction(3);

    /**
     * An instance built with any kind behaves the same as the shared constants.
     */
    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override public Object invoke() {
        switch (kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
