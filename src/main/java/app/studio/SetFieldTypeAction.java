/*
 * Click handler that stores its captured FieldType into valueState. All six kind branches (0–4 and
 * default) run the same assignment, so kind never changes the result.
 */
package app.studio;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFieldTypeAction implements Function0 {

	public final int kind;

	public final FieldType fieldType;

	public final MutableState valueState;

	public SetFieldTypeAction(FieldType fieldType, MutableState state, int kind) {
		this.kind = kind;
		this.fieldType = fieldType;
		this.valueState = state;
	}

	@Override
	public final Object invoke() {
		return switch (kind) {
			case 0 -> {
				FieldType fieldType = this.fieldType;
				// The value is written even when it equals the current one; no comparison with the
				// old value is made here.
				valueState.setValue(fieldType);
				yield Unit.INSTANCE;
			}

			case 1 -> {
				FieldType fieldType = this.fieldType;
				valueState.setValue(fieldType);
				yield Unit.INSTANCE;
			}

			case 2 -> {
				FieldType fieldType = this.fieldType;
				valueState.setValue(fieldType);
				yield Unit.INSTANCE;
			}

			case 3 -> {
				FieldType fieldType = this.fieldType;
				valueState.setValue(fieldType);
				yield Unit.INSTANCE;
			}

			case 4 -> {
				FieldType fieldType = this.fieldType;
				valueState.setValue(fieldType);
				yield Unit.INSTANCE;
			}

			default -> {
				FieldType fieldType = this.fieldType;
				valueState.setValue(fieldType);
				yield Unit.INSTANCE;
			}
		};
	}
}
