/*
 * Replays one of two composable calls when invoked, returning Unit. Variant 0 reads name as a
 * title string and content as an action for AppComponents.selectableItem; any other variant reads
 * them as a Modifier and a composable lambda for ActionComposables.conditionalContent.
 */
package app.ui2;

import kotlin.Function;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.studio.ActionComposables;

public final class DialogContent implements Function2 {
    public final int variant;
    public final Function content;
    public final Object name;
    public final boolean dismissable;

    /**
     * The fields are typed loosely, so a name or content that does not fit the variant fails only
     * at invoke time, with a ClassCastException.
     */
    public DialogContent(Object name, boolean dismissable, Function content, int extra, int select) {
        this.variant = select;
        this.name = name;
        this.dismissable = dismissable;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                String title = (String) name;
                Function0 action = (Function0) this.content;
                Composer composer = (Composer) obj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AppComponents.selectableItem(title, dismissable, action, composer, changed);
                break;
            default:
                Modifier modifier = (Modifier) name;
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.content;
                Composer composer2 = (Composer) obj;
                // This branch passes 433 to updateChangedFlags, not 1 as variant 0 does.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(433);
                ActionComposables.conditionalContent(modifier, dismissable, lambda, composer2, changed2);
                break;
        }

        return Unit.INSTANCE;
    }
}
