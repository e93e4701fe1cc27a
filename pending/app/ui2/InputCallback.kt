/*
 * Forwards typed text to showMessage together with a fixed reference, label and target, so it can
 * be passed as a String-to-Unit callback.
 */
package app.ui2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class InputCallback(
    private val ref: Ref.ObjectRef<*>,
    private val label: String,
    private val target: e1.b1_2,
    private val kind: Int
): Function1<String, Unit> {
    override fun invoke(text: String) {
        if (kind == 0) {
            // Empty text is sent as "[]". The call runs in a coroutine started with launch, so
            // invoke returns before showMessage runs; the else branch makes the same call.
            scope.launch {
                showMessage(
                    ref = ref,
                    label = label,
                    chatSync = target,
                    msg = text.ifEmpty { "[]" },
                )
            }
        } else {
            scope.launch {
                showMessage(
                    ref = ref,
                    label = label,
                    chatSync = target,
                    msg = text.ifEmpty { "[]" },
                )
            }
        }
    }
}
