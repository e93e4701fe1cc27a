/*
 * Resume state for a suspended Form.load call: invokeSuspend keeps the resumed value in result,
 * sets label's sign bit and calls owner.load(0, this) again.
 */
package app.flow;

public final class LoadContinuation extends hb.c_2 {
    public final Form owner;

    public int label;
    public Object result;
    public Form state;

    public LoadContinuation(Form form, hb.c_2 continuation) {
        super(continuation);
        this.owner = form;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0, this);
    }
}
