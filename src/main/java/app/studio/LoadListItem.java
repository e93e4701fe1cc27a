/*
 * Coroutine body that selects one saved page. It stores the index, takes the JSON string at that
 * position from the list state, decodes it as an AppPage, turns it into trimmed styled text and
 * puts that into the text field state. create copies the captured states into a fresh instance
 * bound to a new continuation, and invoke runs that copy at once. Kind 0 and kind 1 run identical
 * code.
 */
package app.studio;

import androidx.compose.runtime.MutableState;
import app.ui2.AppPage;
import app.ui2.AppUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadListItem extends SuspendLambda implements Function2<Object, Object, Object> {

	public final int index;

	/**
	 * Typed as IntState but cast to MutableIntState when run, so a read-only state passed here
	 * throws ClassCastException.
	 */
	public final androidx.compose.runtime.IntState indexState;

	public final MutableState itemsState;

	public final MutableState itemState;

	public LoadListItem(int i, androidx.compose.runtime.IntState indexState, MutableState state, MutableState state2, Continuation continuation, int kind) {
		super(2, continuation);
		this.kind = kind;
		this.index = i;
		this.indexState = indexState;
		this.itemsState = state;
		this.itemState = state2;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// Kind 0 stays 0, and every other kind becomes 1 in the copy.
		switch (kind) {
			case 0 -> {
				MutableState itemState = this.itemState;
				return new LoadListItem(index, indexState, itemsState, itemState, continuation, 0);
			}
			default -> {
				MutableState itemState = this.itemState;
				return new LoadListItem(index, indexState, itemsState, itemState, continuation, 1);
			}
		}
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		int kind = this.kind;
		CoroutineScope scope = (CoroutineScope)coroutineScope;
		Continuation cont = (Continuation)continuation;
		return switch (kind) {
			case 0 -> {
				LoadListItem loadListItem = (LoadListItem)create(scope, cont);
				Unit unit = Unit.INSTANCE;
				// The value returned by invokeSuspend is ignored and Unit is returned; every
				// branch of invokeSuspend returns Unit directly, so the body finishes within this
				// call.
				loadListItem.invokeSuspend(unit);
				yield unit;
			}
			default -> {
				LoadListItem loadListItem = (LoadListItem)create(scope, cont);
				Unit unit = Unit.INSTANCE;
				loadListItem.invokeSuspend(unit);
				yield unit;
			}
		};
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Selects the entry, decodes it as a page and shows it as editable text
		switch (kind) {
			case 0 -> {
				kotlin.ResultKt.throwOnFailure(result);
				androidx.compose.runtime.MutableIntState indexCell = (androidx.compose.runtime.MutableIntState) indexState;
				int index = this.index;
				// The index is written before decoding, so if the lookup or the decode throws, the
				// index already points at the new entry while itemState keeps its previous text.
				indexCell.setIntValue(index);
				kotlinx.serialization.json.Json json = AppUtils.json;
				// An index outside the list throws IndexOutOfBoundsException, and an entry that is
				// not a String fails the cast during decoding.
				Object item = ((List) itemsState.getValue()).get(index);
				json.getClass();
				Object appPage = json.decodeFromString((kotlinx.serialization.DeserializationStrategy) AppPage.Companion.serializer(), (String) item);
				androidx.compose.ui.text.AnnotatedString text = ActionComposables.toStyledText(ActionComposables.pageToText(appPage).trim());
				androidx.compose.ui.text.input.TextFieldValue fieldValue = app.ui.TextFieldValues.fieldValue(text);
				itemState.setValue(fieldValue);
				return Unit.INSTANCE;
			}
			default -> {
				kotlin.ResultKt.throwOnFailure(result);
				androidx.compose.runtime.MutableIntState indexCell = (androidx.compose.runtime.MutableIntState) indexState;
				int index = this.index;
				indexCell.setIntValue(index);
				kotlinx.serialization.json.Json json = AppUtils.json;
				Object item = ((List) itemsState.getValue()).get(index);
				json.getClass();
				Object appPage = json.decodeFromString((kotlinx.serialization.DeserializationStrategy) AppPage.Companion.serializer(), (String) item);
				androidx.compose.ui.text.AnnotatedString text = ActionComposables.toStyledText(ActionComposables.pageToText(appPage).trim());
				androidx.compose.ui.text.input.TextFieldValue fieldValue = app.ui.TextFieldValues.fieldValue(text);
				itemState.setValue(fieldValue);
				return Unit.INSTANCE;
			}
		}
	}

	public final int kind;
}
