/*
 * Holds the arguments for one of two StudioActions composables and calls it again each time it is
 * invoked with a Composer. The which field picks the target: 0 calls surface, and any other value
 * calls iconButtonMini. The value field carries that target's third argument, a content lambda for
 * surface or a text for iconButtonMini. The second invoke argument is ignored, because the flags
 * come from construction instead.
 */
package app.studio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableInvoker implements Function2 {
    public final long param;
    public final Object value;
    public final int flags;
    public final int extra;
    public final int which;
    public final Function0 action;

    public ComposableInvoker(Function0 action, long param, Object value, int flags, int extra, int which) {
        this.which = which;
        this.action = action;
        this.param = param;
        this.value = value;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (which) {
            case 0: {
                final Function3 content = (Function3) this.value;
                final Composer composer = (Composer) composerArg;

                // The lowest bit is set on the stored flags before the result goes through
                // updateChangedFlags, while extra is passed on unchanged.
                final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0b1);
                StudioActions.surface(this.action, this.param, content, composer, $changed, this.extra);
                break;
            }
            default: {
                final String text = (String) this.value;
                final Composer composer = (Composer) composerArg;

                final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0b1);
                StudioActions.iconButtonMini(this.action, this.param, text, composer, $changed, this.extra);
            }
        }
        return Unit.INSTANCE;
    }
}
