/*
 * Writes a fixed marker string into one MutableState, with the string chosen by variant. Most
 * variants clear it to the empty string, while the rest set one of profile, sel, add, edit,
 * edit-in, del, open, menu or delete. Variants are numbered 0 to 28, and any other number,
 * negative ones included, falls into the default branch, which also clears. Several numbers write
 * the same value, so different variant numbers can have identical effect.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FieldValueAction implements Function0 {
    public final int variant;
    public final MutableState state;

    /**
     * variant is read on each invoke, but as a final field it fixes one outcome per instance;
     * writing a different marker needs a new instance.
     */
    public FieldValueAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0, 1, 3, 5, 6, 7, 11, 12, 13, 17, 20, 23, 26 and 28 all behave alike,
            // setting the empty string just as default does.
            case 0:
                MutableState state = this.state;
                state.setValue("");
                return Unit.INSTANCE;
            case 1:
                MutableState state2 = this.state;
                state2.setValue("");
                return Unit.INSTANCE;
            case 2:
                MutableState state3 = this.state;
                state3.setValue("profile");
                return Unit.INSTANCE;
            case 3:
                MutableState state4 = this.state;
                state4.setValue("");
                return Unit.INSTANCE;
            // sel is written by variants 4 and 16.
            case 4:
                MutableState state5 = this.state;
                state5.setValue("sel");
                return Unit.INSTANCE;
            case 5:
                MutableState state6 = this.state;
                state6.setValue("");
                return Unit.INSTANCE;
            case 6:
                MutableState state7 = this.state;
                state7.setValue("");
                return Unit.INSTANCE;
            case 7:
                MutableState state8 = this.state;
                state8.setValue("");
                return Unit.INSTANCE;
            // add comes from variants 8 and 14, and edit from 9, 15 and 18.
            case 8:
                MutableState state9 = this.state;
                state9.setValue("add");
                return Unit.INSTANCE;
            case 9:
                MutableState state10 = this.state;
                state10.setValue("edit");
                return Unit.INSTANCE;
            // Only variant 10 writes edit-in; the other single-variant markers are profile (2),
            // del (19) and delete (27). del and delete are different strings, so a reader
            // comparing the value must match the one its variant writes.
            case 10:
                MutableState state11 = this.state;
                state11.setValue("edit-in");
                return Unit.INSTANCE;
            case 11:
                MutableState state12 = this.state;
                state12.setValue("");
                return Unit.INSTANCE;
            case 12:
                MutableState state13 = this.state;
                state13.setValue("");
                return Unit.INSTANCE;
            case 13:
                MutableState state14 = this.state;
                state14.setValue("");
                return Unit.INSTANCE;
            case 14:
                MutableState state15 = this.state;
                state15.setValue("add");
                return Unit.INSTANCE;
            case 15:
                MutableState state16 = this.state;
                state16.setValue("edit");
                return Unit.INSTANCE;
            case 16:
                MutableState state17 = this.state;
                state17.setValue("sel");
                return Unit.INSTANCE;
            case 17:
                MutableState state18 = this.state;
                state18.setValue("");
                return Unit.INSTANCE;
            case 18:
                MutableState state19 = this.state;
                state19.setValue("edit");
                return Unit.INSTANCE;
            case 19:
                MutableState state20 = this.state;
                state20.setValue("del");
                return Unit.INSTANCE;
            case 20:
                MutableState state21 = this.state;
                state21.setValue("");
                return Unit.INSTANCE;
            // open is written by variants 21 and 25, and menu by 22 and 24.
            case 21:
                MutableState state22 = this.state;
                state22.setValue("open");
                return Unit.INSTANCE;
            case 22:
                MutableState state23 = this.state;
                state23.setValue("menu");
                return Unit.INSTANCE;
            case 23:
                MutableState state24 = this.state;
                state24.setValue("");
                return Unit.INSTANCE;
            case 24:
                MutableState state25 = this.state;
                state25.setValue("menu");
                return Unit.INSTANCE;
            case 25:
                MutableState state26 = this.state;
                state26.setValue("open");
                return Unit.INSTANCE;
            case 26:
                MutableState state27 = this.state;
                state27.setValue("");
                return Unit.INSTANCE;
            case 27:
                MutableState state28 = this.state;
                state28.setValue("delete");
                return Unit.INSTANCE;
            case 28:
                MutableState state29 = this.state;
                state29.setValue("");
                return Unit.INSTANCE;
            // Reached for any variant outside 0 to 28, such as 29 or -1, and clears the state.
            default:
                MutableState state30 = this.state;
                state30.setValue("");
                return Unit.INSTANCE;
        }
    }
}
