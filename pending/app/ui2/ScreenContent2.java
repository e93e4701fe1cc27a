/*
 * Holds the arguments of one AppComponents.detailContent call (eight strings, two actions, a
 * trailing composable and two flag ints) and replays them whenever it is invoked. The first
 * argument must be a Composer, the second is not read, and the result is always Unit.
 */
package app.ui2;

import base.Unit;
import functions.Action0;
import functions.ComposableFunction3;
import functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ScreenContent2 implements Function2 {
    public final int extra;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String description;
    public final String left;
    public final String body;
    public final String bottomLabel;
    public final String sideLabel;
    public final Action0 firstCommand;
    public final Action0 secondCommand;
    public final ComposableFunction3 color;
    public final int style;

    /**
     * The constructor lists style before extra, and the field named color holds the trailing
     * composable, not a color value.
     */
    public ScreenContent2(String title, String subtitle, String label, String description, String left, String body, String bottomLabel, String sideLabel, Action0 firstCommand, Action0 secondCommand, ComposableFunction3 color, int style, int extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.description = description;
        this.left = left;
        this.body = body;
        this.bottomLabel = bottomLabel;
        this.sideLabel = sideLabel;
        this.firstCommand = firstCommand;
        this.secondCommand = secondCommand;
        this.color = color;
        this.style = style;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are positional: title, subtitle, label, description, left, body, bottomLabel
        // and sideLabel fill detailContent's first eight slots in that order, whatever the local
        // names say.
        String str = this.title;
        String primary = this.subtitle;
        String secondary = this.label;
        String tertiary = this.description;
        String icon = this.left;
        String text = this.body;
        String label = this.bottomLabel;
        String value = this.sideLabel;
        Action0 secondaryCommand = this.firstCommand;
        Action0 tertiaryCommand = this.secondCommand;
        ComposableFunction3 trailingContent = this.color;
        // Only style gets bit 0 raised and passed through ChangedFlags.update, so 6 becomes
        // update(7); extra goes through unchanged.
        int changed = ChangedFlags.update(this.style | 1);
        int changed1 = this.extra;
        AppComponents.detailContent(str, primary, secondary, tertiary, icon, text, label, value, secondaryCommand, tertiaryCommand, trailingContent, (Composer) obj, changed, changed1);
        return Unit.INSTANCE;
    }
}
