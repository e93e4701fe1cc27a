/*
 * Value-change handler for one form field. It stores the new text in the field's own state, writes
 * it into the shared map under the field's name, and then reports that same map either to a
 * callback or into a state.
 */
package app.studio;

import androidx.compose.runtime.MutableState;
import app.ui2.AppTypeField;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PutEntryAction implements Function1 {
    public final Map map;
    public final AppTypeField entry;
    public final int index;
    public final Function1 callback;
    public final MutableState valueState;
    public final MutableState mapState;

    public PutEntryAction(Map map, AppTypeField entry, int index, Function1 callback, MutableState valueState, MutableState mapState) {
        this.map = map;
        this.entry = entry;
        this.index = index;
        this.callback = callback;
        this.valueState = valueState;
        this.mapState = mapState;
    }

    @Override
    public final Object invoke(Object any) {
        String it = (String) any;
        this.valueState.setValue(it);

        this.map.put(this.entry.getName(), it);
        int index = this.index;
        // Any non-negative index, including 0, sends the map to the callback; a negative index
        // stores it in mapState instead. The map object is changed in place and passed on as is.
        if (index >= 0) {
            this.callback.invoke(this.map);
        }
        else {
            this.mapState.setValue(this.map);
        }

        return Unit.INSTANCE;
    }
}
