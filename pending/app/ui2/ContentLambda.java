/*
 * Defers a call to one of two item layouts, passing an item, a modifier and a callback once the
 * composer invokes it. Kind 0 picks itemLayout and every other kind picks itemLayoutAlt.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final AppItem state;
    public final Modifier scope;
    public final Function0 callback;
    public final int changedFlags;

    public ContentLambda(AppItem item, Modifier modifier, Function0 action0, int flags, int type) {
        kind = type;
        state = item;
        scope = modifier;
        callback = action0;
        changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();

        // Both layouts take the same value, so it is computed once before the switch. It is the
        // stored flags with bit 0 set; for example, 4 becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        switch (kind) {
            case 0:
                AppComponents.itemLayout(state, scope, callback, composer, updatedFlags);
                break;
            default:
                AppComponents.itemLayoutAlt(state, scope, callback, composer, updatedFlags);
                break;
        }

        return Unit.INSTANCE;
    }
}
