package app.ui2;

import bb.Unit;
import ob.Function0;

/**
 * Click action over three shared state holders; value is the item written into selected.
 */
public final class ToggleAction implements Function0 {
    public final e1.c1_2 toggled;
    public final e1.c1_2 selected;
    public final e1.c1_2 shown;
    public final String value;

    public ToggleAction(String value, e1.c1_2 toggled, e1.c1_2 selected, e1.c1_2 shown) {
        this.value = value;
        this.toggled = toggled;
        this.selected = selected;
        this.shown = shown;
    }

    @Override
    public final Object invoke() {
        e1.c1_2 toggledState = this.toggled;
        // toggled must hold a non-null Boolean or the unboxing throws. Each call flips it, while
        // shown is only ever set to true here, never cleared.
        toggledState.setValue(Boolean.valueOf(!((Boolean) toggledState.getValue()).booleanValue()));
        this.selected.setValue(this.value);
        this.shown.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
