/*
 * Resume state for a suspended Form.step call. invokeSuspend keeps the resumed value in result,
 * sets label's sign bit and calls owner.step(0, this) again.
 */
package app.flow;

public final class StepContinuation extends hb.c_2 {
    public final Form owner;

    public int index;
    public int label;
    public Object result;
    public Form state;
    public int step;

    public StepContinuation(Form form, hb.c_2 continuation) {
        super(continuation);
        this.owner = form;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.step(0, this);
    }
}
