/*
 * Updates compose state from a saved value in one of two ways chosen by kind. Kinds 0 and 1 store
 * the value's position in a list into an int state. Any other kind sets a second state to false
 * and then stores the value in the first state.
 */
package app.ui2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class IndexAction implements Function0 {
    public final Object list;
    public final String value;
    public final MutableState state;
    public final int kind;

    /**
     * Always sets kind 2, so here list holds a MutableState, not a List.
     */
    public IndexAction(String value,MutableState list, MutableState state){
        this.kind = 2;
        this.list = list;
        this.value = value;
        this.state = state;

    }
    public IndexAction(List list, String value, MutableState state,int kind){
        this.kind = kind;
        this.list = list;
        this.value = value;
        this.state = state;

    }
    @Override
    public Object invoke() {
        switch (kind){
            case 0:{
                MutableState state1 = (MutableState) state;
                // indexOf gives the first match, or -1 when the value is absent; the state must be
                // a MutableIntState for the cast.
                int v = ((List) list).indexOf(value);
                ((MutableIntState)state1).setIntValue(v);
            }break;
            case 1:{
                MutableState state1 = (MutableState) state;
                int v = ((List) list).indexOf(value);
                ((MutableIntState)state1).setIntValue(v);
            }break;
            default:{
                MutableState state = (MutableState) this.list;
                state.setValue(Boolean.FALSE);
                MutableState queryState = this.state;
                queryState.setValue(value);
            }
        }
        return Unit.INSTANCE;
    }
}
