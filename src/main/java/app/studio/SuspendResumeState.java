/*
 * Continuation frame for owner.callChatApi. When resumed, it saves the resumed value and sets the
 * top bit of labelBits. It then calls callChatApi again, passing this frame and a null first
 * argument.
 */
package app.studio;

import app.holder.ValueHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ValueHolder owner;

    public SuspendResumeState(ValueHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= 0x8000_0000;
        return owner.callChatApi(null, this);
    }
}
