/*
 * Clears a text state to the empty string and then calls the callback; all three mode branches do
 * the same, so mode does not change the outcome.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetAndInvokeAction implements Function0 {
    public final int mode;
    public final Function0 callback;
    public final MutableState textState;

    public ResetAndInvokeAction(Function0 callback, MutableState textState, int constraint) {
        this.mode = constraint;
        this.callback = callback;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Because the text is cleared first, the callback already sees an empty text
                // state.
                this.textState.setValue("");
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.textState.setValue("");
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.textState.setValue("");
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
