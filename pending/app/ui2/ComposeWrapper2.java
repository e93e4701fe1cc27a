/*
 * Reruns the padded content view with its saved content, padding and flags when the composer calls
 * this object back. The low bit of flags is set before the runtime adjusts it, and the second
 * argument is ignored.
 */
package app.ui2;

import fn.Action0;
import fn.Function2;
import lang.Unit;
import runtime.ComposeRuntime;
import runtime.Composer;

public final class ComposeWrapper2 implements Function2 {
    public final Action0 content;
    public final float padding;
    public final int flags;

    public ComposeWrapper2(Action0 content, float padding, int flags) {
        this.content = content;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o0, Object o1) {

        Composer composer = (Composer) o0;

        int x = ComposeRuntime.updateChangedFlags(flags | 1);
        AppComponents.PaddedContent(content, padding, composer, x);

        return Unit.INSTANCE;
    }
}
