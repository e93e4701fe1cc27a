/*
 * Save click handler. With a non-empty name it launches PageLoadCoroutine on AppScope.appScope
 * with all the captured states; with an empty name it only puts the resolved "@prompt_empty" text
 * in the top bar.
 */
package app.studio;

import androidx.compose.runtime.MutableState;
import app.ui2.AppScope;
import app.ui2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveIfNotEmpty implements Function0 {

	public final MutableState nameState;

	public final int index;

	public final MutableState indexState;

	public final MutableState itemsState;

	public final MutableState subtitleState;

	public final MutableState pathState;

	/**
	 * The id argument becomes index and is passed unchanged to PageLoadCoroutine.
	 */
	public SaveIfNotEmpty(MutableState state, int id, MutableState state2, MutableState state3, MutableState state4, MutableState state5) {
		this.nameState = state;
		this.index = id;
		this.indexState = state2;
		this.itemsState = state3;
		this.subtitleState = state4;
		this.pathState = state5;
	}

	@Override
	public final Object invoke() {
		MutableState nameState = this.nameState;
		String name = (String) nameState.getValue();
		// A null name throws NullPointerException here; the coroutine is started with the default
		// start mode and null as its continuation.
		if (name.length() > 0) {
			kotlinx.coroutines.BuildersKt.launch(AppScope.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PageLoadCoroutine(index, indexState, nameState, itemsState, subtitleState, pathState, null));
		} else {
			AppUtils.setTopBarTitle(AppUtils.resolveText("@prompt_empty"));
		}
		Unit bit = Unit.INSTANCE;
		return bit;
	}
}
