/*
 * Starts a SuspendAction for the stored Store on the stored coroutine scope when invoked, choosing
 * the action's variant from kind, and returns Unit right after the launch call.
 */
package app.studio;

import app.ui2.SuspendAction;
import base.Unit;
import functions.Action0;
import state.Store;
import coroutines.CoroutineScope;
import coroutines.Delay;

public final class LaunchAction implements Action0 {
    public final int kind;
    public final Store store;
    public final CoroutineScope scope;
    public LaunchAction(final CoroutineScope scoep, final Store store, int n) {
        this.kind = n;
        this.scope = scoep;
        this.store = store;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 launches variant 4; every other kind falls to the default branch and
                // launches variant 2.
                Delay.launch$default(this.scope, null, new SuspendAction(this.store, null, 4), 3);
                break;
            default:
                Delay.launch$default(this.scope, null, new SuspendAction(this.store, null, 2), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
