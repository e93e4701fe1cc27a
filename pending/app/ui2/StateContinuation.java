/*
 * Continuation for UiUtils.loadPages: on resume it keeps the result, sets label's sign bit, and
 * re-enters loadPages with this same object.
 */
package app.ui2;

import fb.Continuation;
import hb.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UiUtils.loadPages(this);
    }
}
