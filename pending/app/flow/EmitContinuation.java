/*
 * Resume state for a suspended emit on an emitter: invokeSuspend keeps the resumed value in
 * result, sets label's sign bit and calls emitter.emit(null, this) again.
 */
package app.flow;

public final class EmitContinuation extends hb.c_2 {
    public final cc.o_2 emitter;
    public int label;
    public Object result;

    public EmitContinuation(cc.o_2 emitter, fb.c_2 continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
