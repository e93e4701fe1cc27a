package app.settings;

import continuation.ContinuationBase;
import continuation.SuspendLambda;
import dispatch.DispatcherType;

public final class SuspendWrapper extends ContinuationBase {
    public Object result;
    public int suspendState;
    public final AppHeaderInfo owner;
    public SuspendLambda collector;
    public DispatcherType store;

    public SuspendWrapper(AppHeaderInfo header, ContinuationBase node) {
        super(node);
        owner = header;
    }

    /**
     * Stores the resumed value, sets the sign bit of suspendState, then re-enters owner.collect
     * with this object as continuation.
     */
    @Override
    public final Object invokeSuspend(Object argument) {
        result = argument;
        suspendState |= Integer.MIN_VALUE;
        return owner.collect(null, null, this);
    }
}
