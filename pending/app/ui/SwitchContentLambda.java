package app.ui;

/**
 * Holds every argument of ContainerDecorator.Container so the call can be repeated later with the
 * same values.
 */
public final class SwitchContentLambda implements ob.p_2 {
    public final ContainerDecorator state;
    public final boolean enabled;
    public final q1.s_2 modifier;
    public final int change;
    public final b0.i_2 interactionSource;
    public final int defaultFlags;
    public final float minWidth;
    public final float minHeight;
    public final x1.k0_2 shape;
    public final FieldColors colors;

    public SwitchContentLambda(ContainerDecorator switchState, boolean enabled, b0.i_2 interactionSource, q1.s_2 modifier, FieldColors colors, x1.k0_2 shape, float minWidth, float minHeight, int change, int defaultFlags) {
        this.state = switchState;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.change = change;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming int is only cast and null-checked, and that check throws on null. The flags
        // passed on come from change with bit 0 set, for example 0x30 becomes 0x31.
        e1.o_2 composerObj = (e1.o_2) composer;
        ((Integer) changed).getClass();
        int i = change | 1;
        int combinedChanged = e1.b_2.A(i);
        state.Container(enabled, interactionSource, modifier, colors, shape, minWidth, minHeight, composerObj, combinedChanged, this.defaultFlags);
        return bb.z_2.a;
    }

}
