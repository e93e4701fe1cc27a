/*
 * Draws the screen title in a composable slot from its saved kind, page index, state, enabled flag
 * and action, unless the composer reports that the call can be skipped.
 */
package app.ui2;

import fn.Action0;
import fn.ComposableFunction3;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;
import ui.applin.core.ComposeKt;

public final class ContentLambda3 implements ComposableFunction3 {
    public final int kind;
    public final boolean enabled;
    public final int pageIndex;
    public final Action0 onAction;
    public final MutableState state;

    public ContentLambda3(int kind, int pageIndex, MutableState state, boolean enabled,  Action0 onAction) {
        this.kind = kind;
        this.pageIndex = pageIndex;
        this.state = state;
        this.enabled = enabled;
        this.onAction = onAction;

    }

    @Override
    public Object invoke(Object scope, Object o1, Object o2) {
        Composer composer = (Composer) o1;

        ComposerImpl composerImpl = (ComposerImpl) composer;

        // The third argument is the changed mask. With mask 16 both tests come out false, so
        // shouldExecute gets 0 and false; with 17 it gets 1 and true. The scope argument is not
        // read.
        boolean z1 = (((Number) o2).intValue() & 17) != 16;
        int size = ((Number) o2).intValue() & 1;
        if (composerImpl.shouldExecute(size, z1)) {

            ComposeKt.screenTitle(kind, pageIndex, state, enabled, onAction, composerImpl);
        } else {

            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
