/*
 * Captures the arguments of one composable call in two untyped slots, first and second, plus an
 * index and a flag word, and repeats that call when invoked with a Composer. Each dedicated
 * constructor fixes kind, and with it the runtime types first and second must have, because invoke
 * casts them back per branch. A slot of the wrong type therefore fails with ClassCastException at
 * invoke time, not at construction. Kinds 0 and 3 can only be reached through the general
 * constructor, which takes kind explicitly.
 */
package app.ui2;

import java.util.List;

import e1.RecomposeScopeImplKt;
import e1.Composer;
import ob.Function0;
import ob.Function1;
import ob.Function2;
import bb.Unit;
import app.studio.ActionComposables;
import ui.applin.core.ComposeKt;

/** Dispatches to one of several composables selected by kind. */
public final class ComposeDispatcher implements Function2 {
    /**
     * Picks the branch in invoke: 0 is page row, 1 is list, 2 is page action, 3 is ticket, 4 is
     * link, and any other value is app type.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;
    public final int changed;

    /**
     * Here the caller picks kind, and first and second must match what that branch casts to; for
     * example, kind 0 needs a List in first and a Function0 in second.
     */
    public ComposeDispatcher(int index, Object first, Function0 second, int changed, int kind) {
        this.kind = kind;
        this.index = index;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    public ComposeDispatcher(int index, int changed, String first, String second) {
        kind = 4;
        this.first = first;
        this.second = second;
        this.index = index;
        this.changed = changed;
    }

    public ComposeDispatcher(int index, int changed, Function0 second, Function1 first) {
        kind = 2;
        this.index = index;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    /**
     * The trailing int is not stored; it only gives this kind 1 constructor a distinct signature.
     */
    public ComposeDispatcher(int index, List first, int changed, ElementItem second, int unused) {
        kind = 1;
        this.index = index;
        this.first = first;
        this.changed = changed;
        this.second = second;
    }

    public ComposeDispatcher(AppType first, int index, Function0 second, int changed) {
        kind = 5;
        this.first = first;
        this.index = index;
        this.second = second;
        this.changed = changed;
    }

    @Override public Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                List p1 = (List) first;
                Function0 p2 = (Function0) second;
                int p3 = index;
                ComposeKt.pageRow(p3, p1, p2, p0, n);
                break;
            }
            case 1: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                // In this branch the value given to updateChangedFlags is a fixed constant, and
                // the stored changed value goes to renderList as an ordinary argument.
                int n = RecomposeScopeImplKt.updateChangedFlags(32769);
                List p1 = (List) first;
                ElementItem p2 = (ElementItem) second;
                int p3 = index;
                AppComponents.renderList(p3, p1, changed, p2, p0, n);
                break;
            }
            case 2: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                Function0 p1 = (Function0) second;
                Function1 p2 = (Function1) first;
                int p3 = index;
                ActionComposables.showPageAction(p3, p1, p2, p0, n);
                break;
            }
            case 3: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                ItemTicket p1 = (ItemTicket) first;
                Function0 p2 = (Function0) second;
                int p3 = index;
                ActionComposables.showTicket(p3, p1, p2, p0, n);
                break;
            }
            case 4: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                String p1 = (String) first;
                String p2 = (String) second;
                int p3 = index;
                ActionComposables.showLink(p1, p2, p3, p0, n);
                break;
            }
            // Kind 5 and any value outside 0 to 4 end up here, and first is cast to AppType.
            default: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                AppType p1 = (AppType) first;
                Function0 p2 = (Function0) second;
                int p3 = index;
                ActionComposables.showAppType(p1, p3, p2, p0, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
