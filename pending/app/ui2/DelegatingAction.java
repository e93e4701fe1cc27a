/*
 * Wraps another no-argument action and runs it once per invoke, always returning Unit instead of
 * the inner result. The selector given at construction matters only for value 11, which calls
 * StringResources.beforeAction first; every other value, including ones above 28 or below 0, runs
 * the wrapped action alone.
 */
package app.ui2;

import base.Unit;
import functions.Action0;

public final class DelegatingAction implements Action0 {
    public final int variant;
    public final Action0 inner;

    /**
     * The selector is stored unchecked; no value is rejected.
     */
    public DelegatingAction(Action0 inner, int select) {
        this.variant = select;
        this.inner = inner;
    }

    @Override
    public final Object invoke() {
        // Every branch except case 11 makes the same single call, so the switch adds no other
        // behaviour.
        switch (variant) {
            case 0:
                inner.invoke();
                break;
            case 1:
                inner.invoke();
                break;
            case 2:
                inner.invoke();
                break;
            case 3:
                inner.invoke();
                break;
            case 4:
                inner.invoke();
                break;
            case 5:
                inner.invoke();
                break;
            case 6:
                inner.invoke();
                break;
            case 7:
                inner.invoke();
                break;
            case 8:
                inner.invoke();
                break;
            case 9:
                inner.invoke();
                break;
            case 10:
                inner.invoke();
                break;
            case 11:
                // Runs before the inner action, so whatever it changes is already in place when
                // the inner action starts; if it throws, the inner action does not run.
                StringResources.beforeAction();
                inner.invoke();
                break;
            case 12:
                inner.invoke();
                break;
            case 13:
                inner.invoke();
                break;
            case 14:
                inner.invoke();
                break;
            case 15:
                inner.invoke();
                break;
            case 16:
                inner.invoke();
                break;
            case 17:
                inner.invoke();
                break;
            case 18:
                inner.invoke();
                break;
            case 19:
                inner.invoke();
                break;
            case 20:
                inner.invoke();
                break;
            case 21:
                inner.invoke();
                break;
            case 22:
                inner.invoke();
                break;
            case 23:
                inner.invoke();
                break;
            case 24:
                inner.invoke();
                break;
            case 25:
                inner.invoke();
                break;
            case 26:
                inner.invoke();
                break;
            case 27:
                inner.invoke();
                break;
            case 28:
                inner.invoke();
                break;
            default:
                inner.invoke();
                break;
        }

        // Whatever the inner action returns is dropped; exceptions from either call propagate to
        // the caller.
        return Unit.INSTANCE;
    }
}
