/*
 * Moves a wizard step held in a MutableIntState when invoked, chosen by kind. Kinds 0 and 1 go
 * through StudioActions.setWizardStep with steps 3 and 2. The other kinds write the state
 * directly: 2 sets -1, 3 sets 4, 5, 6 and 8 set 2, and 7 sets 3. Kind 4 and any other kind add one
 * to the current step.
 */
package app.studio;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepAction implements Function0 {
    public final int kind;
    public final MutableIntState stateHolder;

    /**
     * The state comes first and the kind second.
     */
    public StepAction(MutableIntState intState, int i) {
        this.kind = i;
        this.stateHolder = intState;
    }

    /** The step action as ThemeDetailsContent builds it (its kind, the step it leads to, the wizard's step state). */
    public StepAction(int i, String target, MutableIntState intState) {
        this(intState, i);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StudioActions.setWizardStep(this.stateHolder, 3);
                break;
            case 1:
                StudioActions.setWizardStep(this.stateHolder, 2);
                break;
            case 2:
                ((MutableIntState) this.stateHolder).setIntValue(-1);
                break;
            case 3:
                ((MutableIntState) this.stateHolder).setIntValue(4);
                break;
            case 4:
                MutableIntState intCell = (MutableIntState) this.stateHolder;
                // Adds one to the current value, so step 2 becomes 3; no upper bound is checked,
                // so repeated calls keep increasing it.
                intCell.setIntValue(intCell.getIntValue() + 1);
                break;
            case 5:
                ((MutableIntState) this.stateHolder).setIntValue(2);
                break;
            case 6:
                ((MutableIntState) this.stateHolder).setIntValue(2);
                break;
            case 7:
                ((MutableIntState) this.stateHolder).setIntValue(3);
                break;
            case 8:
                ((MutableIntState) this.stateHolder).setIntValue(2);
                break;
            default:
                MutableIntState intCell2 = (MutableIntState) this.stateHolder;
                // Any kind outside 0 to 8 also advances by one.
                intCell2.setIntValue(intCell2.getIntValue() + 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
