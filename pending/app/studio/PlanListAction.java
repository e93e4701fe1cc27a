/*
 * Callback whose behaviour is chosen by kind, with all branches sharing the same four state
 * holders. Kind 1 takes a list scope and registers one entry per configured item. Kind 0 and every
 * other kind take a String, check that it is non-null, and pass a CoroutineResults built from it
 * and the four holders to zb.x_2.u together with AppScope.appScope. The four-argument constructor
 * always fixes kind 1, while the five-argument one lets the caller choose.
 */
package app.studio;

import java.util.List;

import lists.ItemKeyFunction;
import app.ui2.AppScope;
import ui.AppState;
import ui.StringResources;

public final class PlanListAction implements ob.l_2 {
    public final int kind;
    public final e1.c1_2 primaryState;
    public final e1.b1_2 indexState;
    public final e1.c1_2 secondaryState;
    public final e1.c1_2 tertiaryState;

    /**
     * Always builds the list-registering variant, kind 1.
     */
    public PlanListAction(e1.b1_2 indexState, e1.c1_2 primaryState, e1.c1_2 secondaryState, e1.c1_2 tertiaryState) {
        this.kind = 1;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.indexState = indexState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object obj) {
        bb.z_2 unit = bb.z_2.a;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // Throws NullPointerException on a null string before anything is handed on.
                str.getClass();
                // The trailing 1 here, against 0 in the default branch, is the only difference
                // between the two string branches.
                zb.x_2.u(AppScope.appScope, null, new CoroutineResults(str, this.primaryState, this.indexState, this.secondaryState, this.tertiaryState, null, 1), 3);
                return unit;
            case 1:
                f0.j_2 listScope = (f0.j_2) obj;
                qc.s_2 json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                // The list is read once, so its size and the list captured by both ItemKeyFunction
                // and PlanItemContent agree; for example, 3 items registers a count of 3.
                List list = AppState.getConfig().items;
                int size = list.size();
                ItemKeyFunction itemKey = new ItemKeyFunction(list, 18);
                PlanItemContent itemContent = new PlanItemContent(list, this.primaryState, this.secondaryState, this.indexState, this.tertiaryState);
                listScope.o(size, itemKey, new m1.c_2(2039820996, itemContent, true));
                return unit;
            default:
                String str2 = (String) obj;
                str2.getClass();
                zb.x_2.u(AppScope.appScope, null, new CoroutineResults(str2, this.primaryState, this.indexState, this.secondaryState, this.tertiaryState, null, 0), 3);
                return unit;
        }
    }

    /**
     * Any kind other than 0 or 1 takes the default branch.
     */
    public PlanListAction(int kind, e1.b1_2 indexState, e1.c1_2 primaryState, e1.c1_2 secondaryState, e1.c1_2 tertiaryState) {
        this.kind = kind;
        this.primaryState = primaryState;
        this.indexState = indexState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }
}
