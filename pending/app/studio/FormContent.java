/*
 * Composable content lambda that builds a lazy column whose items come from a remembered
 * ListContentLambda. On each run it either skips to the group end, or compares its captured inputs
 * with the composer. It then reuses the remembered item-builder or replaces it, so the list
 * content is rebuilt only when a compared input changes.
 */
package app.studio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import app.lists.LazyLists;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FormContent implements Function3 {
    public final String key;
    public final boolean enabled;
    public final Map headers;
    public final int count;
    public final Function1 callback;
    public final MutableState state;

    public FormContent(String key, boolean enabled, Map headers, int count, Function1 callback, MutableState state) {
        this.key = key;
        this.enabled = enabled;
        this.headers = headers;
        this.count = count;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver1, Object composer1, Object changed) {
        Composer composer0 = (Composer) composer1;
        int $changed = (Integer) changed;
        ComposerImpl composer = (ComposerImpl) composer0;
        // Both arguments come from changed: its lowest bit, and whether its bits 0x11 differ from
        // exactly 0x10. When shouldExecute returns false, the whole group is skipped.
        if (composer.shouldExecute($changed & 0b1, ($changed & 0x11) != 16)) {
            // The bitwise | makes every changed call run, so each input is recorded with the
            // composer. The state is not among the compared inputs, so replacing only the state
            // keeps the old remembered lambda.
            boolean inputsChanged = composer.changed(key) | composer.changed(enabled) | composer.changedInstance(headers) | composer.changed(count) | composer.changed(callback);

            Object var = composer.rememberedValue();
            if (inputsChanged || var == Composer.Companion.getEmpty()) {
                var = new ListContentLambda(key, enabled, headers, count, callback, state);
                composer.updateRememberedValue(var);
            }

            LazyLists.column(null, null, null, false, null, null, null, false, null, (Function1) var, composer, 0, 511);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
