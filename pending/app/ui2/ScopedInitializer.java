/*
 * Composable callback that renders AppComponents.valueContent for a fixed long value, taking the
 * composer from its first argument and flags from ChangedFlags.update(1), and not reading the
 * second argument.
 */
package app.ui2;

import base.Unit;
import functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ScopedInitializer implements Function2 {
    public final long value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ChangedFlags.update(1);
        AppComponents.valueContent(value, composer, i);
        return Unit.INSTANCE;
    }

    public ScopedInitializer(long value, int i) {
        this.value = value;
    }
}
