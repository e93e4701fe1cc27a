/*
 * Captures every argument of AppComponents.composeCall and replays the call when the Compose
 * runtime invokes this object with a Composer and an Integer, returning Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallFunction implements Function2 {
    public final long firstLong;
    public final String text;
    public final int firstInt;
    public final int secondInt;
    public final long secondLong;
    public final int thirdInt;
    public final int fourthInt;
    public final Function0 action;
    /**
     * Passed on with its lowest bit set through the runtime's updateChangedFlags; defaults is
     * passed on unchanged.
     */
    public final int changed;
    public final int defaults;

    public ComposeCallFunction(long j, String str, int i, int i2, long j2, int i3, int i4, Function0 function0, int i5, int i6) {
        this.firstLong = j;
        this.text = str;
        this.firstInt = i;
        this.secondInt = i2;
        this.secondLong = j2;
        this.thirdInt = i3;
        this.fourthInt = i4;
        this.action = function0;
        this.changed = i5;
        this.defaults = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Argument order must match composeCall's parameters. Fields of the same type, such as
        // firstInt and secondInt or the two longs, can be swapped without any compile error.
        AppComponents.composeCall(this.firstLong, this.text, this.firstInt, this.secondInt, this.secondLong, this.thirdInt, this.fourthInt, this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
