package app.ui;

/**
 * The scope a scrolling handler's user input runs in (ComponentHandler's MutatorMutex
 * constructor): [kind] names the handler, [mutex] is the lock the input runs under.
 */
public final class Adapter2 {
    public final int kind;
    public final Object mutex;

    public Adapter2(int kind, Object mutex) {
        this.kind = kind;
        this.mutex = mutex;
    }
}
