/*
 * Replays one of five composable calls with the arguments captured at construction: kind picks the
 * callee, target and value are its arguments, and changed is the mask the call first ran with. The
 * composer comes in as invoke's first argument. The second argument must be an Integer: the cast
 * checks it, but its value is never used. Each branch sets the low bit of the stored mask, passes
 * it through updateChangedFlags, hands the result to the callee, and then returns Unit.
 */
package app.ui2;

import app.editor.PageEditorsKt;
import app.studio.ActionComposables;
import bb.Unit;
import e1.Composer;
import java.io.File;
import java.util.Map;
import ob.Function0;
import ob.Function2;
import ui.applin.core.ComposeKt;

public final class ComposeLambda2 implements Function2 {
    public final int value;
    public final Object target;
    public final int changed;
    public final int kind;

    public ComposeLambda2(int value, Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind 0 calls contentBox, 1 filePreview, 2 itemTicketView, 3 actionButton, and any other
        // value renderEditorSections; target must have the type its branch casts to, or a
        // ClassCastException is thrown.
        switch (this.kind) {
            case 0: {
                m1.c_2 content = (m1.c_2) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // OR-ing 1 sets the lowest bit of the stored mask before updateChangedFlags; for
                // example, a stored 6 goes in as 7.
                int updateChangedFlags = e1.b_2.updateChangedFlags(this.changed | 1);
                // contentBox and renderEditorSections take value before their object argument,
                // while cases 1 to 3 take the object first.
                ComposeKt.contentBox(this.value, content, composer, updateChangedFlags);
                break;
            }
            case 1: {
                File file = (File) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = e1.b_2.updateChangedFlags(this.changed | 1);
                AppComponents.filePreview(file, this.value, composer, updateChangedFlags);
                break;
            }
            case 2: {
                ItemTicket itemTicket = (ItemTicket) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = e1.b_2.updateChangedFlags(this.changed | 1);
                AppComponents.itemTicketView(itemTicket, this.value, composer, updateChangedFlags);
                break;
            }
            case 3: {
                Function0 action = (Function0) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = e1.b_2.updateChangedFlags(this.changed | 1);
                ActionComposables.actionButton(action, this.value, composer, updateChangedFlags);
                break;
            }
            default: {
                Map map = (Map) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = e1.b_2.updateChangedFlags(this.changed | 1);
                PageEditorsKt.renderEditorSections(this.value, map, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the same four fields as the first constructor, with target and value swapped in the
     * parameter list; overload resolution picks the constructor by the static types of its first
     * two arguments.
     */
    public ComposeLambda2(Object target, int value, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.changed = changed;
    }
}
