package app.studio;

/**
 * Suspend lambda of two arguments that, when resumed, passes the captured float to onValueChanged.
 */
public final class FloatCallbackLambda extends hb.SuspendLambda implements ob.Function2 {
    public final ob.Function1 onValueChanged;

    public final float value;

    public FloatCallbackLambda(ob.Function1 $onValueChanged, float $value, fb.Continuation completion) {
        super(2, completion);
        this.onValueChanged = $onValueChanged;
        this.value = $value;
    }

    @Override
    public final fb.Continuation create(Object value, fb.Continuation completion) {
        // Each call builds a new instance with the same callback and value, bound to the given
        // continuation.
        return new FloatCallbackLambda(this.onValueChanged, this.value, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FloatCallbackLambda) create(p1, (fb.Continuation) p2)).invokeSuspend(bb.Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        bb.a_2.e($result);
        // Boxed because Function1 takes an Object argument.
        Float boxedValue = Float.valueOf(this.value);
        this.onValueChanged.invoke(boxedValue);
        return bb.Unit.a;
    }
}
