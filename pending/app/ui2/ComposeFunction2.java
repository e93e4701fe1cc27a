/*
 * Reruns one of three composables from saved arguments when the composer calls this object back:
 * kind 0 draws the main screen, kind 1 the float button editor, and any other kind the element
 * list. The content field holds an Action0 for the first two kinds and a List otherwise, and
 * invoke casts it to match.
 */
package app.ui2;

import java.util.List;

import app.editor.PageEditorsKt;
import fn.Action0;
import fn.Function2;
import lang.Unit;
import runtime.ComposeRuntime;
import runtime.Composer;
import ui.applin.core.ComposeKt;

public final class ComposeFunction2 implements Function2 {
    public final int index;
    public final int flags;
    public final int modifierFlags;
    public final Object content;

    public final int count;
    public final int kind;
    public final boolean enabled;

    /**
     * Always sets kind 2, so content must be the List that the default branch casts.
     */
    public ComposeFunction2(int index, List content, int count, boolean enabled, int flags, int modifierFlags) {
        this.kind = 2;
        this.index = index;
        this.content = content;
        this.count = count;
        this.enabled = enabled;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    public ComposeFunction2(int index, int count, boolean enabled, Action0 content, int flags, int modifierFlags,int kind) {
        this.kind = kind;
        this.index = index;
        this.content = content;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object o0, Object o1){

        switch (kind){
            case 0:{
                Action0 action0 = (Action0) this.content;
                // Sets the low bit on flags before the runtime adjusts it, while modifierFlags is
                // passed through as given.
                int x = ComposeRuntime.updateChangedFlags(flags | 1);
                ComposeKt.mainScreen(index, count, enabled, action0, (Composer) o0, x, modifierFlags);

            }break;
            case 1:{

                Action0 action0 = (Action0) this.content;
                int x = ComposeRuntime.updateChangedFlags(flags | 1);
                PageEditorsKt.renderFloatButtonEditor(index, count, enabled, action0, (Composer) o0, x, modifierFlags);

            }break;
            default:{

                List action1 = (List) this.content;
                int x = ComposeRuntime.updateChangedFlags(flags | 1);
                ComposeKt.Elements(index, action1, count, enabled, (Composer) o0, x, modifierFlags);

            }
        }

        return Unit.INSTANCE;
    }
}
