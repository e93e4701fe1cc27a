/*
 * Coroutine body that clears the chat composer's draft. It sets the reply, media and draft states
 * to empty strings and overwrites the reply.bak and media.bak entries that formatText$default
 * writes. Both kinds run the same steps; kind is only carried from one instance to its copy. There
 * is no suspension point, so one invokeSuspend call finishes the work.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.ui2.AppComponents;

public final class ClearDraftCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;
    public final MutableState replyState;
    public final MutableState mediaState;
    public final MutableState draftState;

    public ClearDraftCoroutine(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation, int key) {
        super(2, continuation);
        this.kind = key;
        this.replyState = mutableState;
        this.mediaState = mutableState2;
        this.draftState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int key = kind;
        switch (key) {
            case 0:
                MutableState mutableState = this.draftState;
                return new ClearDraftCoroutine(this.replyState, this.mediaState, mutableState, continuation, 0);
            default:
                MutableState mutableState2 = this.draftState;
                return new ClearDraftCoroutine(this.replyState, this.mediaState, mutableState2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int key = kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (key) {
            case 0:
                // invoke builds that copy and runs its body at once with Unit as the resumed
                // value, then returns Unit.
                ClearDraftCoroutine coroutineCreate = (ClearDraftCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutineCreate.invokeSuspend(unit);
                return unit;
            default:
                ClearDraftCoroutine coroutineCreate2 = (ClearDraftCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                coroutineCreate2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int key = kind;
        switch (key) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                ResultKt.throwOnFailure(obj);
                this.replyState.setValue("");
                this.mediaState.setValue("");
                this.draftState.setValue("");
                // The stored backups are emptied after the states, so both the in-memory copy and
                // the saved copy end up empty.
                AppComponents.writeString("reply.bak", "");
                AppComponents.writeString("media.bak", "");
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.replyState.setValue("");
                this.mediaState.setValue("");
                this.draftState.setValue("");
                AppComponents.writeString("reply.bak", "");
                AppComponents.writeString("media.bak", "");
                return Unit.INSTANCE;
        }
    }
}
