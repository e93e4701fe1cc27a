/*
 * Stores a fixed index into an integer state when invoked. Every kind takes the same path, casting
 * the target to MutableIntState and calling setIntValue with the index, so kind does not change
 * the result.
 */
package app.studio;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;

public final class IndexSelectAction implements Function0 {
    public final int kind;
    public final int index;
    public final MutableState target;
    /**
     * The argument order is index, state, kind. The state passed in must also implement
     * MutableIntState, or invoke fails with ClassCastException rather than failing at
     * construction.
     */
    public IndexSelectAction(final int index, final MutableState indexSelectAction, final int kind) {
        this.kind = kind;
        this.index = index;
        this.target = indexSelectAction;
    }
    @Override
    public final Object invoke() {
        // For example, an action built with index 3 and any kind sets the state to 3 on each
        // invoke, and repeated invokes keep writing that same value.
        switch (this.kind) {
            case 0:
                int index = this.index;
                ((MutableIntState) this.target).setIntValue(index);
                break;
            case 1:
                int index_ = this.index;
                ((MutableIntState) this.target).setIntValue(index_);
                break;
            case 2:
                int index_1 = this.index;
                ((MutableIntState) this.target).setIntValue(index_1);
                break;
            case 3:
                int index_11 = this.index;
                ((MutableIntState) this.target).setIntValue(index_11);
                break;
            case 4:
                int index_12 = this.index;
                ((MutableIntState) this.target).setIntValue(index_12);
                break;
            case 5:
                int index_13 = this.index;
                ((MutableIntState) this.target).setIntValue(index_13);
                break;
            case 6:
                int index_14 = this.index;
                ((MutableIntState) this.target).setIntValue(index_14);
                break;
            case 7:
                int index_15 = this.index;
                ((MutableIntState) this.target).setIntValue(index_15);
                break;
            default:
                // Kinds above 7 or below 0 reach this branch, which performs the same write.
                int index_17 = this.index;
                ((MutableIntState) this.target).setIntValue(index_17);
                break;
        }
        return Unit.INSTANCE;
    }
}
