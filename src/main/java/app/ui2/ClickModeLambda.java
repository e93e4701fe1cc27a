/*
 * Suspend callback for a press on an indexed item that writes an interaction mode, "edit" or
 * "onClick", into a shared state. The mode depends on whether StringResources reports a first
 * launch and whether ActionComposables reports the item editable. The variant is copied into every
 * instance made from it, and it only splits the rules between variant 0 and the rest.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.foundation.gestures.PressGestureScope;
import androidx.compose.runtime.MutableState;
import app.studio.ActionComposables;

public final class ClickModeLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int variant;
    public final int primary;
    public final MutableState properties;

    public ClickModeLambda(int index, MutableState properties, Continuation cont, int select) {
        super(3, cont);
        this.variant = select;
        this.primary = index;
        this.properties = properties;
    }

    @Override
    public final Object invoke(Object instances, Object rect, Object cont) {
        int i = this.variant;
        PressGestureScope scope = (PressGestureScope) instances;
        // The scope and the press offset are unpacked but do not affect the mode.
        long offset = ((Offset) rect).getPackedValue();
        Continuation continuation = (Continuation) cont;
        ClickModeLambda clickModeLambda;
        // A fresh instance gets the caller's continuation and its body runs at once with Unit, so
        // the state is written before invoke returns.
        switch (i) {
            case 0:
                clickModeLambda = new ClickModeLambda(this.primary, properties, continuation, 0);
                break;
            case 1:
                clickModeLambda = new ClickModeLambda(this.primary, properties, continuation, 1);
                break;
            default:
                clickModeLambda = new ClickModeLambda(this.primary, properties, continuation, 2);
                break;
        }
        Unit unit = Unit.INSTANCE;
        clickModeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        switch (variant) {
            case 0:
                // Variant 0 leaves the mode unchanged when the item is not editable.
                if (StringResources.isFirstLaunch()) {
                    if (ActionComposables.isEditable(primary)) {
                        properties.setValue("edit");
                    }
                } else {
                    properties.setValue("onClick");
                }
                break;
            default:
                // Unlike variant 0, this path always writes: a first launch on an item that is not
                // editable gives "onClick".
                properties.setValue(StringResources.isFirstLaunch() && ActionComposables.isEditable(primary) ? "edit" : "onClick");
                break;
        }
        return Unit.INSTANCE;
    }
}
