/*
 * Serves two callbacks over one MutableState and index. The constructor's argument order chooses
 * the variant: (int, state) gives 0 and (state, int) gives 1.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.studio.ActionComposables;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListUpdater implements Function1 {
    public final int variant;
    public final int index;
    public final MutableState state;

    public ListUpdater(int i, MutableState mutableState) {
        this.variant = 0;
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        MutableState mutableState = this.state;
        int index = this.index;
        switch (variant) {
            case 0:
                long value = ((androidx.compose.ui.geometry.Offset) obj).getPackedValue();
                // On first launch, the state changes only when isHot holds for the index, and then
                // it becomes "ehot"; otherwise it is left as is. After first launch, every call
                // writes "onLongClick".
                if (AppUtils.isFirstLaunch()) {
                    if (ActionComposables.isHot(index)) {
                        mutableState.setValue("ehot");
                    }
                } else {
                    mutableState.setValue("onLongClick");
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                // Fails fast with NullPointerException on a null string.
                str.getClass();
                // Edits a copy and stores it, so the state gets a new list object. With [a, b, c]
                // and index 1, "x" gives [a, x, c] and a blank string gives [a, c]. An index
                // outside the list throws IndexOutOfBoundsException.
                ArrayList mutableList = new ArrayList((List) mutableState.getValue());
                if (!kotlin.text.StringsKt.isBlank(str)) {
                    mutableList.set(index, str);
                } else {
                    mutableList.remove(index);
                }
                mutableState.setValue(mutableList);
                return Unit.INSTANCE;
        }
    }

    public ListUpdater(MutableState mutableState, int i) {
        this.variant = 1;
        this.state = mutableState;
        this.index = i;
    }
}
