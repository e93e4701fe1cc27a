/*
 * Click handler that forwards its captured index and four state holders to
 * ActionComposables.selectItem and returns Unit.
 */
package app.studio;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {

	public final int index;

	public final MutableState nameState;

	public final MutableState valueState;

	public final e1.b1_2 indexState;

	public final MutableState pathState;

	/**
	 * Parameters arrive in a different order from the fields: state goes to nameState, state2 to
	 * valueState and state3 to pathState.
	 */
	public DispatchAction(int i, e1.b1_2 indexState, MutableState state, MutableState state2, MutableState state3) {
		this.index = i;
		this.nameState = state;
		this.valueState = state2;
		this.indexState = indexState;
		this.pathState = state3;
	}

	@Override
	public final Object invoke() {
		MutableState pathState = this.pathState;
		ActionComposables.selectItem(index, indexState, nameState, valueState, pathState);
		Unit bit = Unit.INSTANCE;
		return bit;
	}
}
