/*
 * Runs a callback with a float inside a suspend-lambda shell. invoke builds a fresh instance bound
 * to the given continuation, stores the float in it and runs invokeSuspend directly. invokeSuspend
 * boxes the float and hands it to the callback.
 */
package app.ui;

import bb.a_2;
import bb.z_2;
import fb.c_2;
import hb.i_2;
import ob.l_2;
import ob.q_2;
import zb.v_2;

public final class SuspendFloatLambda extends i_2 implements q_2 {
    public final l_2 callback;
    public float value;

    public SuspendFloatLambda(l_2 callback, c_2 continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object floatValue, Object continuation) {
        v_2 coroutineScope = (v_2) scope;
        float eventValue = ((Number) floatValue).floatValue();
        c_2 cont = (c_2) continuation;

        // A new instance per call keeps each call's float in its own value field instead of
        // sharing one.
        SuspendFloatLambda lambda = new SuspendFloatLambda(callback, cont);
        lambda.value = eventValue;

        z_2 unit = z_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        a_2.e(value);
        float floatValue = this.value;
        Float boxedValue = new Float(floatValue);
        callback.invoke(boxedValue);
        return z_2.a;
    }
}
