/*
 * Carries the arguments of one composable call and replays them when invoked with a composer and a
 * second argument it does not read. The variant decides which composable runs and how the stored
 * Object is cast: an icon function, a content lambda, a string or a click action. Each branch
 * raises bit 0 of one stored int before passing it through ChangedFlags.update, then returns Unit.
 */
package app.ui2;

import base.Unit;
import composables.ComposableLambdaImpl;
import functions.Action0;
import functions.ComposableFunction3;
import functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;
import app.studio.ActionComposables;
import ui.applin.core.ComposeKt;

public final class ComposeWrapper implements Function2 {
    public final int variant;
    public final int id;
    public final int extra;
    public final String primary;
    public final Object secondary;
    public final int tertiary;

    /**
     * Always builds variant 3, which takes the default branch; note that i2 lands in extra and i3
     * in tertiary.
     */
    public ComposeWrapper(int i, int i2, int i3, String str, Action0 action0) {
        this.variant = 3;
        this.id = i;
        this.extra = i2;
        this.primary = str;
        this.secondary = action0;
        this.tertiary = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                ComposableFunction3 icon = (ComposableFunction3) secondary;
                Composer composer = (Composer) obj;
                int changed = ChangedFlags.update(extra | 1);
                ComposeKt.labeledIcon(id, primary, icon, composer, changed, tertiary);
                break;
            case 1:
                ComposableLambdaImpl content = (ComposableLambdaImpl) secondary;
                Composer composer2 = (Composer) obj;
                int changed2 = ChangedFlags.update(extra | 1);
                ComposeKt.styledContentBox(id, primary, content, composer2, changed2, tertiary);
                break;
            case 2:
                String str = (String) secondary;
                Composer composer3 = (Composer) obj;
                int changed3 = ChangedFlags.update(extra | 1);
                AppComponents.textItem(id, primary, str, composer3, changed3, tertiary);
                break;
            default:
                Action0 onClick = (Action0) secondary;
                Composer composer4 = (Composer) obj;
                // Unlike the other branches, this one takes its flags from tertiary and passes
                // extra as a plain argument, so tertiary 4 becomes update(5).
                int changed4 = ChangedFlags.update(tertiary | 1);
                ActionComposables.actionButton(id, extra, primary, onClick, composer4, changed4);
                break;
        }

        return Unit.INSTANCE;
    }

    /**
     * Variants 0 to 2 pick their own branch; any other value, negative ones included, runs the
     * button branch, so secondary must then be an Action0.
     */
    public ComposeWrapper(int title, String content, Object icon, int i2, int i3, int i4) {
        this.variant = i4;
        this.id = title;
        this.primary = content;
        this.secondary = icon;
        this.extra = i2;
        this.tertiary = i3;
    }
}
