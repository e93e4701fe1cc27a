/*
 * Replays a stored ButtonStyle.render call when invoked with a Composer, passing every stored
 * field in constructor order and the stored flags with bit 0 added.
 */
package app.ui;

import base.Unit;
import functions.ComposableFunction3;
import functions.Function2;
import modifiers.Modifier;
import runtime.ComposeRuntime;
import runtime.Composer;

public final class StyledContent implements Function2 {
    public final ButtonStyle style;
    public final ShapeSpec shape;
    /**
     * Named colors but holds the constructor's Modifier; likewise, config holds the ColorProvider.
     * Both go to render in their constructor positions.
     */
    public final Modifier colors;
    public final boolean enabled;
    public final ColorProvider config;
    public final Function2 content;
    public final ComposableFunction3 onClick;
    /**
     * width and height are render's seventh and eighth arguments, after onClick.
     */
    public final float width;
    public final float height;
    public final int flags;

    public StyledContent(ButtonStyle buttonStyle, ShapeSpec shapeSpec, Modifier modifier, boolean z, ColorProvider colorProvider, Function2 function2, ComposableFunction3 composableFunction3, float f, float f2, int i) {
        this.style = buttonStyle;
        this.shape = shapeSpec;
        this.colors = modifier;
        this.enabled = z;
        this.config = colorProvider;
        this.content = function2;
        this.onClick = composableFunction3;
        this.width = f;
        this.height = f2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Integer) obj2).getClass();
        // Flags are recomputed on each invoke from the same stored value, so repeated calls pass
        // identical flags.
        int UpdateChangedFlags = ComposeRuntime.updateChangedFlags(this.flags | 1);
        this.style.render(this.shape, this.colors, this.enabled, this.config, this.content, this.onClick, this.width, this.height, composer, UpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
