/*
 * Zero-argument action with two paths picked by kind. Kind 0, from the (counter, value)
 * constructor, acts only on first launch: it passes the value's text and the AppPage serializer to
 * json.a and stores the result at the counter's index in the configured items, passes an
 * ActionTask to zb.x_2.u, switches to tab 1 and selects that page. On any later launch it only
 * switches to tab 0. Kind 1, from the (value, counter) constructor, sets the value to false and
 * calls l(2) on the counter.
 */
package app.studio;

import java.util.List;

import app.actions.ActionTask;
import app.ui2.AppPage;
import app.ui2.AppScope;
import ui.AppState;
import ui.StringResources;

public final class SaveSelectionAction implements ob.a_2 {
    public final int kind;
    public final e1.b1_2 counterState;
    public final e1.c1_2 valueState;

    public SaveSelectionAction(e1.b1_2 counterState, e1.c1_2 valueState) {
        this.kind = 0;
        this.counterState = counterState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        bb.z_2 unit = bb.z_2.a;
        e1.b1_2 counter = this.counterState;
        e1.c1_2 mutableState = this.valueState;
        switch (i) {
            case 0:
                if (StringResources.isFirstLaunch()) {
                    AppState appState = AppState.INSTANCE;
                    // set replaces the element in place, so the index must already be within the
                    // list or it throws IndexOutOfBoundsException.
                    List items = AppState.getConfig().items;
                    e1.h1_2 intCell = (e1.h1_2) counter;
                    int index = intCell.k();
                    qc.d_2 json = StringResources.json;
                    String text = ((e3.x_2) mutableState.getValue()).a.d;
                    items.set(index, json.a(text, (lc.a_2) AppPage.Companion.serializer()));
                    zb.x_2.u(AppScope.appScope, null, new ActionTask(2, 25, null), 3);
                    AppState.setTabIndex(1);
                    // Selects the same index that was written above.
                    StringResources.selectPage(intCell.k());
                } else {
                    AppState appState2 = AppState.INSTANCE;
                    AppState.setTabIndex(0);
                }
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                ((e1.h1_2) counter).l(2);
                return unit;
        }
    }

    /**
     * The swapped argument order is what selects kind 1.
     */
    public SaveSelectionAction(e1.c1_2 valueState, e1.b1_2 counterState) {
        this.kind = 1;
        this.valueState = valueState;
        this.counterState = counterState;
    }
}
