/*
 * Wraps a captured float and callback as a two-argument suspend lambda that boxes the float and
 * passes it to the callback when run. invoke builds a fresh copy bound to the given continuation
 * through create and runs it at once; the first argument is never read.
 */
package app.studio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onValueChanged;

    public final float value;

    public FloatCallbackLambda(Function1 $onValueChanged, float $value, Continuation completion) {
        super(2, completion);
        this.onValueChanged = $onValueChanged;
        this.value = $value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FloatCallbackLambda(this.onValueChanged, this.value, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FloatCallbackLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed result carries a failure, before the callback is reached.
        ResultKt.throwOnFailure($result);
        Float boxedValue = Float.valueOf(this.value);
        this.onValueChanged.invoke(boxedValue);
        return Unit.INSTANCE;
    }
}
