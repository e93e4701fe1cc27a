/*
 * Writes the stored index into an integer state when invoked; both branches cast the target to
 * MutableIntState and call setIntValue, so the kind does not change the outcome.
 */
package app.studio;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;

public final class ListIndexAction implements Function0 {
    public final int kind;
    public final int index;
    public final MutableState target;
    /**
     * The target must be a MutableIntState at invoke time, otherwise the cast throws
     * ClassCastException.
     */
    public ListIndexAction(final int index, final MutableState target, final int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableIntState) this.target).setIntValue(this.index);
                break;
            default:
                ((MutableIntState) this.target).setIntValue(this.index);
                break;
        }
        return Unit.INSTANCE;
    }
}
