/*
 * One suspend-lambda class in which the integer kind picks a small body: go to a named route, open
 * a link, go back, reset AppState fields to defaults, or return the Choreographer. invoke copies
 * the task through create with the given continuation and runs invokeSuspend on the copy. run()
 * calls invokeSuspend on this instance directly. Every body first calls throwOnFailure, so a
 * failed result is rethrown before any side effect. Kinds 0, 6, 8, 9, 11 and any value above 11 do
 * nothing beyond that check.
 */
package app.flow;

import android.view.Choreographer;

import app.ui2.AppComponents;

import app.ui2.AppState;

import app.ui2.AppUtils;

import kotlin.Unit;

import java.util.concurrent.Executors;

import java.util.concurrent.TimeUnit;

import androidx.compose.ui.input.pointer.PointerInputScope;

public final class StartupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set at construction and passed on by create, so every copy runs the same body; values from 0
     * to 11 have their own branch in invokeSuspend, and every other value takes the default one.
     */
    public final int kind;

    public StartupTask(int kind) {
        // Arity 2 matches Function2, and the continuation is null.
        super(2, null);
        this.kind = kind;
    }

    public StartupTask(int arity, int kind, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    /** As StepStateSetter2 builds it to run it at once: arity, kind, no continuation. */
    public StartupTask(int arity, int kind) {
        this(arity, kind, null);
    }

    /** Runs the task's body at once, in the caller's coroutine (its kinds never suspend). */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy always gets arity 2, whatever arity this instance was built with.
        return new StartupTask(2, this.kind, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind 0 expects a PointerInputScope as p1, the rest a CoroutineScope. Only kind 1 returns the result of
        // invokeSuspend.
        switch (this.kind) {
            case 0:
                StartupTask task = (StartupTask) create((PointerInputScope) p1, (kotlin.coroutines.Continuation) p2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 1:
                return ((StartupTask) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            // Kinds 2 to 12 and any other value share this path, which discards invokeSuspend's
            // result; so through invoke only kind 1 hands back a body's result, while run()
            // returns every body's result.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            default:
                StartupTask task2 = (StartupTask) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
                Unit unit3 = Unit.INSTANCE;
                task2.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0:
                // If $result holds a failure, throwOnFailure rethrows its exception here. run()
                // passes Unit.INSTANCE, which is never a failure.
                kotlin.ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure($result);
                // Only this body returns something other than Unit.INSTANCE.
                // Choreographer.getInstance() gives the calling thread's Choreographer and throws
                // IllegalStateException if that thread has no Looper.
                return Choreographer.getInstance();
            case 2:
                kotlin.ResultKt.throwOnFailure($result);
                // Kinds 2, 3 and 5 differ only in route name, and each passes an empty second
                // argument.
                AppComponents.navigate("orders", "");
                return Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure($result);
                AppComponents.navigate("tickets", "");
                return Unit.INSTANCE;
            case 4:
                kotlin.ResultKt.throwOnFailure($result);
                // getOrNull at index 0 of a one-element list yields "terms", so the null check
                // below passes; an index past the end would give null instead of throwing.
                String s = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.collections.CollectionsKt.listOf("terms"), 0);
                if (s != null) {
                    AppUtils.openLink(AppUtils.parseLink(s));
                }
                return Unit.INSTANCE;
            case 5:
                kotlin.ResultKt.throwOnFailure($result);
                AppComponents.navigate("online-support", "");
                return Unit.INSTANCE;
            case 6:
                kotlin.ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 7:
                kotlin.ResultKt.throwOnFailure($result);
                AppUtils.goBack();
                return Unit.INSTANCE;
            case 8:
                kotlin.ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 9:
                kotlin.ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            case 10:
                kotlin.ResultKt.throwOnFailure($result);
                // The three text fields are cleared, iconUrl and version get fixed strings, and
                // selectedTab goes through setIntValue since it holds an int.
                AppState.heading.setValue("");
                AppState.badge.setValue("");
                AppState.iconName.setValue("");
                AppState.iconUrl.setValue("white");
                AppState.version.setValue("1.0");
                AppState.selectedTab.setIntValue(1);
                return Unit.INSTANCE;
            case 11:
                kotlin.ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
        }
    }
}
