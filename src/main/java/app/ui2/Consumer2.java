/*
 * Serves as a do-nothing Offset callback: every variant casts its argument to Offset, reads the
 * packed value into an unused local and returns Unit. The four shared instances differ only in
 * variant. Any variant other than 0, 1 or 2 takes the default branch, which has the same body.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Consumer2 implements Function1 {
    public static final Consumer2 FIRST = new Consumer2(0);
    public static final Consumer2 SECOND = new Consumer2(1);
    public static final Consumer2 THIRD = new Consumer2(2);
    public static final Consumer2 FOURTH = new Consumer2(3);
    public final int variant;

    public Consumer2(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Offset argument throws ClassCastException in every branch.
        switch (this.variant) {
            case 0: {
                long value = ((androidx.compose.ui.geometry.Offset) obj).getPackedValue();
                return Unit.INSTANCE;
            }
            case 1: {
                long value = ((androidx.compose.ui.geometry.Offset) obj).getPackedValue();
                return Unit.INSTANCE;
            }
            case 2: {
                long value = ((androidx.compose.ui.geometry.Offset) obj).getPackedValue();
                return Unit.INSTANCE;
            }
            default: {
                long value = ((androidx.compose.ui.geometry.Offset) obj).getPackedValue();
                return Unit.INSTANCE;
            }
        }
    }
}
