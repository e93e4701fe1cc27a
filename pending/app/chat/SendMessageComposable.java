/*
 * Restart lambda for two composables that share one field layout: kind 0 re-runs renderAvatar and
 * kind 1 re-runs ActionComposables.renderSelector. values and extra change type with the kind: two
 * Strings for the avatar, a Map and a Function1 for the selector. Each constructor therefore fixes
 * the kind its fields fit. Both branches set the lowest bit of changed before updateChangedFlags
 * and pass forceChanged as it is.
 */
package app.chat;

import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.lang.Unit;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.studio.ActionComposables;
import java.util.Map;

public final class SendMessageComposable implements Function2 {
    public final int kind;
    public final int size;
    public final String name;
    public final boolean enabled;
    public final Object values;
    public final boolean highlighted;
    public final Object extra;
    public final Function0 onClick;
    public final int changed;
    public final int forceChanged;

    /**
     * Avatar form: str2 goes to values and str3 to extra, and the kind 0 branch casts both back to
     * String.
     */
    public SendMessageComposable(String str, int i, boolean z, String str2, String str3, boolean z2, Function0 action0, int i2, int i3) {
        this.kind = 0;
        this.name = str;
        this.size = i;
        this.enabled = z;
        this.values = str2;
        this.extra = str3;
        this.highlighted = z2;
        this.onClick = action0;
        this.changed = i2;
        this.forceChanged = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int key = kind;
        switch (key) {
            case 0:
                String str = (String) this.values;
                String str2 = (String) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ChatMessageContent.renderAvatar(this.name, this.size, this.enabled, str, str2, this.highlighted, this.onClick, composer, ComposeRuntime.updateChangedFlags(this.changed | 1), this.forceChanged);
                return Unit.INSTANCE;
            default:
                // A Map and a Function1 reach these fields only from the selector constructor,
                // which sets kind 1.
                Map map = (Map) this.values;
                Function1 function1 = (Function1) this.extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionComposables.renderSelector(this.size, map, this.enabled, this.onClick, this.highlighted, this.name, function1, composer2, ComposeRuntime.updateChangedFlags(this.changed | 1), this.forceChanged);
                return Unit.INSTANCE;
        }
    }

    /**
     * Selector form: map goes to values and function1 to extra. renderSelector receives size first
     * and name sixth.
     */
    public SendMessageComposable(int i, Map map, boolean z, Function0 action0, boolean z2, String str, Function1 function1, int i2, int i3) {
        this.kind = 1;
        this.size = i;
        this.values = map;
        this.enabled = z;
        this.onClick = action0;
        this.highlighted = z2;
        this.name = str;
        this.extra = function1;
        this.changed = i2;
        this.forceChanged = i3;
    }
}
