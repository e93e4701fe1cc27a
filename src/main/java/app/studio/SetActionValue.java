/*
 * Writes a fixed string into the held MutableState on each invoke: kind 0 writes delete, and any
 * other kind, negative included, writes open; invoke then returns Unit.INSTANCE.
 */
package app.studio;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SetActionValue implements Function0 {
    public final int kind;
    public final MutableState entityType;

    public SetActionValue(MutableState mutableState, int i) {
        this.kind = i;
        this.entityType = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.entityType.setValue("delete");
                return Unit.INSTANCE;
            default:
                this.entityType.setValue("open");
                return Unit.INSTANCE;
        }
    }
}
