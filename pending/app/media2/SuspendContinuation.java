/*
 * Continuation that stores each resumed outcome in value and re-enters its owner's request with
 * itself as the continuation, so request receives this object, with its flagged state, instead of
 * a fresh continuation.
 */
package app.media2;

import geometry.RectBounds;

import suspendable.BaseContinuation;

public final class SuspendContinuation extends BaseContinuation
{

    public final Requester owner;
    public RectBounds result;
    public Object args[];
    public int index;
    public int label;
    public int state;
    public Object value;

    public SuspendContinuation(Requester requester, BaseContinuation completion)
    {
        super(completion);
        owner = requester;
    }

    public final Object invokeSuspend(Object outcome)
    {
        value = outcome;
        // flag the call as resumed from a suspension
        state = state | 0x80000000;
        return owner.request(null, this);
    }
}
