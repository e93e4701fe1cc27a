/*
 * Coroutine that switches to a studio by name and clears the editing state. It stores the name and
 * summary, drops the selected index, empties subtitle and path, and reinitialises app settings and
 * the editor. create rebuilds the job with a new continuation, and invoke runs that copy
 * immediately and discards its result.
 */
package app.studio;

import androidx.compose.runtime.MutableState;
import app.ui2.AppState;
import app.ui2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StudioResetJob extends SuspendLambda implements Function2<Object, Object, Object> {

	public final int kind;

	public final MutableState nameState;

	public final String studioName;

	/**
	 * Set to -1 on reset, which matches no zero-based list position.
	 */
	public final androidx.compose.runtime.MutableIntState indexState;

	public final MutableState subtitleState;

	public final MutableState pathState;

	public StudioResetJob(String str, MutableState state, androidx.compose.runtime.MutableIntState indexState, MutableState state2, MutableState state3, Continuation continuation, int kind) {
		super(2, continuation);
		this.kind = kind;
		this.studioName = str;
		this.nameState = state;
		this.indexState = indexState;
		this.subtitleState = state2;
		this.pathState = state3;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		switch (kind) {
			case 0 -> {
				MutableState pathState = this.pathState;
				// Any non-zero kind becomes 1 in the copy, keeping the branch without the title
				// change.
				return new StudioResetJob(studioName, nameState, indexState, subtitleState, pathState, continuation, 0);
			}
			default -> {
				MutableState pathState = this.pathState;
				return new StudioResetJob(studioName, nameState, indexState, subtitleState, pathState, continuation, 1);
			}
		}
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		int kind = this.kind;
		CoroutineScope coroutinescope = (CoroutineScope) coroutineScope;
		Continuation continuation2 = (Continuation) continuation;
		return switch (kind) {
			case 0 -> {
				StudioResetJob resetJob = (StudioResetJob) create(coroutinescope, continuation2);
				Unit unit = Unit.INSTANCE;
				// invokeSuspend returns Unit directly on every path, so the whole reset completes
				// within this invoke call.
				resetJob.invokeSuspend(unit);
				yield unit;
			}

			default -> {
				StudioResetJob resetJob = (StudioResetJob) create(coroutinescope, continuation2);
				Unit unit = Unit.INSTANCE;
				resetJob.invokeSuspend(unit);
				yield unit;
			}
		};
	}

	@Override
	public final Object invokeSuspend(Object result) {
		int kind = this.kind;
		Unit unit = Unit.INSTANCE;
		MutableState pathState = this.pathState;
		MutableState subtitleState = this.subtitleState;
		androidx.compose.runtime.MutableIntState indexState = this.indexState;
		String studioName = this.studioName;
		MutableState nameState = this.nameState;
		// Both kinds reset the same state; kind 0 also switches the title
		switch (kind) {
			case 0 -> {
				// throwOnFailure rethrows if the resumed result carries an exception, before any
				// state is touched.
				kotlin.ResultKt.throwOnFailure(result);
				nameState.setValue(studioName);
				AppState appState = AppState.INSTANCE;
				AppState.setSummary(studioName);
				// Index and subtitle are already cleared by the time initAppSettings and
				// resetEditorState run, while path is cleared only after them.
				indexState.setIntValue(-1);
				subtitleState.setValue("");
				AppUtils.initAppSettings();
				ActionComposables.resetEditorState();
				pathState.setValue("");
				// The title is written last, after every other field has been reset.
				AppState.title.setValue("Studio.Manage");
				return unit;
			}

			default -> {
				kotlin.ResultKt.throwOnFailure(result);
				nameState.setValue(studioName);
				AppState appState = AppState.INSTANCE;
				AppState.setSummary(studioName);
				indexState.setIntValue(-1);
				subtitleState.setValue("");
				AppUtils.initAppSettings();
				ActionComposables.resetEditorState();
				pathState.setValue("");
				return unit;
			}
		}
	}
}
