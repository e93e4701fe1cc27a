package app.ui2;

import app.function.Action0;
import app.lang.UnitValue;
import app.runtime.MutableValue;

public final class ResetAndInvokeAction implements Action0 {
    public final int mode;
    public final Action0 callback;
    public final MutableValue textState;

    public ResetAndInvokeAction(Action0 callback, MutableValue textState, int constraint) {
        this.mode = constraint;
        this.callback = callback;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // Every mode does the same thing. The text is cleared before the callback, so the callback
        // already sees an empty value.
        switch (this.mode) {
            case 0:
                this.textState.setValue("");
                this.callback.invoke();
                return UnitValue.INSTANCE;
            case 1:
                this.textState.setValue("");
                this.callback.invoke();
                return UnitValue.INSTANCE;
            default:
                this.textState.setValue("");
                this.callback.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
