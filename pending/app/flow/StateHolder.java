/*
 * Wraps one Form reference that is set in the constructor and is final.
 */
package app.flow;

public final class StateHolder {
    public final Form state;

    public StateHolder(Form form) {
        this.state = form;
    }
}
