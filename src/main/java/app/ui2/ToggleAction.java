/*
 * Click handler that flips the toggled flag, stores value in selected and sets shown to true, in
 * that order. toggled must hold a non-null Boolean, or the flip throws.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final androidx.compose.runtime.MutableState toggled;
    public final androidx.compose.runtime.MutableState selected;
    public final androidx.compose.runtime.MutableState shown;
    public final String value;

    public ToggleAction(String value, androidx.compose.runtime.MutableState toggled, androidx.compose.runtime.MutableState selected, androidx.compose.runtime.MutableState shown) {
        this.value = value;
        this.toggled = toggled;
        this.selected = selected;
        this.shown = shown;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState toggledState = this.toggled;
        // Reads the current flag and writes its negation, so two clicks bring it back to where it
        // started.
        toggledState.setValue(Boolean.valueOf(!((Boolean) toggledState.getValue()).booleanValue()));
        this.selected.setValue(this.value);
        this.shown.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
