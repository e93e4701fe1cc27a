/*
 * Clears a text input and then asks StudioUi to refresh for the stored index and mode.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.studio.StudioUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetInputAction implements Function0 {

    public final int index;

    public final int mode;

    public final MutableState input;

    public ResetInputAction(int index, MutableState input, int mode) {

        this.index = index;

        this.mode = mode;

        this.input = input;

    }

    @Override
    public final Object invoke() {
        // The input is emptied before refresh is called.
        this.input.setValue("");
        StudioUi.refresh(this.index, this.mode);
        return Unit.INSTANCE;
    }
}
