/*
 * Increments a Compose integer state by one from inside a coroutine, packaged as a two-argument
 * suspend lambda. A caller invokes it with a scope and a continuation. invoke first copies the
 * lambda through create, and the copy's invokeSuspend performs the increment and finishes without
 * suspending. The counter cell is handed to every copy, so each run adds one to the same state.
 */
package app.studio;

import androidx.compose.runtime.MutableIntState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Also acts as a Function2 so a coroutine builder can call it with a scope and a continuation;
 * whatever the kind, the branch taken in invokeSuspend runs the same increment.
 */
public final class CounterSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the switch branch in create, invoke and invokeSuspend; in create any value outside 0
     * to 6 is turned into 7.
     */
    public final int kind;
    /**
     * Counter cell passed unchanged to each copy made by create, so all copies read and write the
     * same state.
     */
    public final MutableIntState state;

    public CounterSuspendLambda(MutableIntState state, Continuation continuation, int kind) {
        // The 2 is the lambda's arity, matching the scope and continuation arguments that invoke
        // receives.
        super(2, continuation);
        this.kind = kind;
        this.state = state;
    }

    /**
     * Builds a fresh instance bound to the given continuation; the scope argument is not stored,
     * and only state and kind carry over.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: return new CounterSuspendLambda(this.state, continuation, 0);
            case 1: return new CounterSuspendLambda(this.state, continuation, 1);
            case 2: return new CounterSuspendLambda(this.state, continuation, 2);
            case 3: return new CounterSuspendLambda(this.state, continuation, 3);
            case 4: return new CounterSuspendLambda(this.state, continuation, 4);
            case 5: return new CounterSuspendLambda(this.state, continuation, 5);
            case 6: return new CounterSuspendLambda(this.state, continuation, 6);
            default: return new CounterSuspendLambda(this.state, continuation, 7);
        }
    }

    /**
     * Runs on a new copy rather than on this instance, so the receiver can be invoked again; the
     * casts throw ClassCastException if the arguments are not a scope and a continuation.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 0: return ((CounterSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((CounterSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((CounterSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((CounterSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4: return ((CounterSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((CounterSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6: return ((CounterSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default: return ((CounterSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                // Rethrows the failure if the resumed result carries one, before the state is
                // touched.
                ResultKt.throwOnFailure(result);
                MutableIntState intCell = (MutableIntState) this.state;
                // Reads, then writes the value, so 3 becomes 4; Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE under Java int arithmetic.
                intCell.setIntValue(intCell.getIntValue() + 1);
                // Returning Unit ends the coroutine in this single step, since nothing here
                // suspends.
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                MutableIntState intCell2 = (MutableIntState) this.state;
                intCell2.setIntValue(intCell2.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                MutableIntState intCell3 = (MutableIntState) this.state;
                intCell3.setIntValue(intCell3.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                MutableIntState intCell4 = (MutableIntState) this.state;
                intCell4.setIntValue(intCell4.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                MutableIntState intCell5 = (MutableIntState) this.state;
                intCell5.setIntValue(intCell5.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                MutableIntState intCell6 = (MutableIntState) this.state;
                intCell6.setIntValue(intCell6.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                MutableIntState intCell7 = (MutableIntState) this.state;
                intCell7.setIntValue(intCell7.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            // Any kind above 6 or below 0 lands here and behaves exactly like the numbered
            // branches.
            default: {
                ResultKt.throwOnFailure(result);
                MutableIntState intCell8 = (MutableIntState) this.state;
                intCell8.setIntValue(intCell8.getIntValue() + 1);
                return Unit.INSTANCE;
            }
        }
    }
}
