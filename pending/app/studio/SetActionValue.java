package app.studio;

import functions.Action0;
import app.ui.MutableState;
import base.Unit;

public final class SetActionValue implements Action0 {
    public final int kind;
    public final MutableState entityType;

    public SetActionValue(MutableState mutableState, int i) {
        this.kind = i;
        this.entityType = mutableState;
    }

    /**
     * Kind 0 stores "delete". Every other kind, negative ones included, stores "open".
     */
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
