/*
 * Replays a selectable item composable for kind 0 or a page save bar composable for kind 1, using
 * a stored label, description and select callback. The int field count has two roles. For kind 0
 * it is the flag source: bit 0 is set and the result goes through updateChangedFlags. For kind 1
 * it is passed as the save bar's leading argument, and the flags come from a fixed constant
 * instead.
 */
package app.ui2;

import e1.RecomposeScopeImplKt;
import e1.Composer;
import ob.Function0;
import ob.Function2;
import bb.Unit;
import app.editor.PageEditorsKt;

public final class SelectableItemLambda implements Function2 {
    public final int kind;
    public final int count;
    public final String label;
    public final String description;
    public final Function0 onSelect;

    public SelectableItemLambda(String label, String description, Function0 onSelect, int count) {
        kind = 0;
        this.label = label;
        this.description = description;
        this.onSelect = onSelect;
        this.count = count;
    }

    /**
     * The second int is discarded; it only gives this kind 1 constructor a signature distinct from
     * the other one.
     */
    public SelectableItemLambda(int count, int unused, String label, String description, Function0 onSelect) {
        kind = 1;
        this.count = count;
        this.label = label;
        this.description = description;
        this.onSelect = onSelect;
    }

    @Override public Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | count);
                String p1 = label;
                String p2 = description;
                Function0 p3 = onSelect;
                AppComponents.renderSelectableItem(p1, p2, p3, p0, n);
                break;
            }
            default: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(3073);
                int p1 = count;
                String p2 = label;
                String p3 = description;
                Function0 p4 = onSelect;
                PageEditorsKt.renderPageSaveBar(p1, p2, p3, p4, p0, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
