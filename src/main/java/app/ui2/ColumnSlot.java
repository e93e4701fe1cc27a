package app.ui2;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Column content as a plain composable block: runs the captured column content with the column
 * scope, as SlotInvoker's direction wrapper needs it.
 */
public final class ColumnSlot implements Function2 {
    public final Function3 content;

    public ColumnSlot(Function3 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scope is the static column scope instance, so its changed bits read "static".
            this.content.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
