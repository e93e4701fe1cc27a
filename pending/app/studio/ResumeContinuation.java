/*
 * Holds the suspended state of StudioActions.resetStudio: name, store, result and label keep their
 * values between resumptions, and invokeSuspend re-enters resetStudio with this object.
 */
package app.studio;

import dispatch.Dispatch;

public final class ResumeContinuation extends hb.c_2 {
    public String name;
    public Dispatch store;
    public Object result;
    public int label;

    public ResumeContinuation(fb.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption of the same continuation.
        this.label |= Integer.MIN_VALUE;
        return StudioActions.resetStudio(null, this);
    }
}
