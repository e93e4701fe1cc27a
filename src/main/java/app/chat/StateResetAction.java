/*
 * Sets one MutableState to a fixed value chosen by variant, and for variants 3 and 26 also
 * persists the friend list with ChatHelper.saveFriends after clearing. Most variants write a
 * String marker, but 8, 9, 10, 19 and 21 write Boolean true, so the state given to an instance
 * must hold the type its variant writes. Numbers outside 0 to 28 reach the default branch and
 * clear the state.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public StateResetAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // clear comes from variants 0 and 13, edit from 12, delete from 14, add from 15
                // and sel from 25.
                this.state.setValue("clear");
                return Unit.INSTANCE;
            case 1:
                this.state.setValue("rleft");
                return Unit.INSTANCE;
            case 2:
                this.state.setValue("left");
                return Unit.INSTANCE;
            case 3:
                // Clearing happens before the save, so the save runs after the state has lost its
                // previous marker.
                this.state.setValue("");
                ChatHelper.saveFriends();
                return Unit.INSTANCE;
            // Variants 4 to 7, 24, 27 and 28 clear without saving, the same as default.
            case 4:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 5:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 6:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 7:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 8:
                // Boolean true is written by variants 8, 9, 10, 19 and 21; no variant here writes
                // false.
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue("send");
                return Unit.INSTANCE;
            case 12:
                this.state.setValue("edit");
                return Unit.INSTANCE;
            case 13:
                this.state.setValue("clear");
                return Unit.INSTANCE;
            case 14:
                this.state.setValue("delete");
                return Unit.INSTANCE;
            case 15:
                this.state.setValue("add");
                return Unit.INSTANCE;
            case 16:
                // backup, restore and reset come from variants 16, 17 and 18, in that order.
                this.state.setValue("backup");
                return Unit.INSTANCE;
            case 17:
                this.state.setValue("restore");
                return Unit.INSTANCE;
            case 18:
                this.state.setValue("reset");
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 20:
                // af, nf and ng come from variants 20, 22 and 23.
                this.state.setValue("af");
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue("nf");
                return Unit.INSTANCE;
            case 23:
                this.state.setValue("ng");
                return Unit.INSTANCE;
            case 24:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 25:
                this.state.setValue("sel");
                return Unit.INSTANCE;
            case 26:
                this.state.setValue("");
                ChatHelper.saveFriends();
                return Unit.INSTANCE;
            case 27:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 28:
                this.state.setValue("");
                return Unit.INSTANCE;
            default:
                this.state.setValue("");
                return Unit.INSTANCE;
        }
    }
}
