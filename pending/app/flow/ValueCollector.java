/*
 * Handles values emitted to a Form, with kind choosing the action. Kind 0 ignores the value and
 * calls refresh(null). Any other kind reads the form's center item and copies its index a into
 * selectedIndex.
 */
package app.flow;

import bb.z_2;

public final class ValueCollector implements cc.e_2 {
    public final int kind;
    public final Form owner;

    public ValueCollector(Form form, int i) {
        this.kind = i;
        this.owner = form;
    }

    @Override
    public Object emit(Object obj, fb.c_2 continuation) {
        switch (this.kind) {
            case 0:
                this.owner.refresh(null);
                z_2 unit = z_2.a;
                return unit;
            default:
                Form form = this.owner;
                f0.r_2 item = form.centerItem();
                // If there is no center item, nothing is written.
                if (item != null) {
                    int index = item.a;
                    // selectedIndex is written only when the index differs from currentIndex(), so
                    // an unchanged index is not set again.
                    if (index != form.currentIndex()) {
                        form.selectedIndex.setValue(index);
                    }
                }
                z_2 unit2 = z_2.a;
                return unit2;
        }
    }
}
