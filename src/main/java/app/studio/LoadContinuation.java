/*
 * Keeps the suspended state of AppScreens.loadPremiumItems: result receives the value delivered on
 * resume and label tracks where execution continues.
 */
package app.studio;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public LoadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the call as a resumption before loadPremiumItems is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return AppScreens.loadPremiumItems(this);
    }
}
