/*
 * Replays an indexed element with its modifier into one of thirteen AppComponents element
 * renderers, chosen by kind, when called with a composer. Every renderer gets the same five
 * arguments: index, element, modifier, the composer, and the stored mask with its lowest bit set
 * and passed through e1.b_2.A.
 */
package app.ui2;

public final class NavButtonContent implements ob.p_2 {

    /**
     * Selects the renderer: 0 to 11 map to fixed renderers, and any other value, negative ones
     * included, falls to elementLayout.
     */
    public final int kind;

    public final int index;

    public final ElementItem element;

    public final q1.s_2 modifier;

    public final int changed;

    /**
     * Kind comes last in the parameter list but is stored first; it is the only value that decides
     * which renderer runs, while the rest are forwarded as they are.
     */
    public NavButtonContent(int index, ElementItem element, q1.s_2 modifier, int changed, int kind) {

        this.kind = kind;

        this.index = index;

        this.element = element;

        this.modifier = modifier;

        this.changed = changed;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.o_2 composer = (e1.o_2) obj;
        ((Integer) obj2).intValue();
        // Each case repeats the same flag step, so the branches differ only in the renderer
        // called. A new renderer needs a new case before default without renumbering existing
        // kinds, since each stored kind value is tied to one renderer.
        switch (this.kind) {
            case 0:
                int i = this.changed | 1;
                AppComponents.elementContent(this.index, this.element, this.modifier, composer, e1.b_2.A(i));
                break;
            case 1:
                int i2 = this.changed | 1;
                AppComponents.elementBlock(this.index, this.element, this.modifier, composer, e1.b_2.A(i2));
                break;
            case 2:
                int i3 = this.changed | 1;
                AppComponents.elementSection(this.index, this.element, this.modifier, composer, e1.b_2.A(i3));
                break;
            case 3:
                int i4 = this.changed | 1;
                AppComponents.elementCard(this.index, this.element, this.modifier, composer, e1.b_2.A(i4));
                break;
            case 4:
                int i5 = this.changed | 1;
                AppComponents.elementPanel(this.index, this.element, this.modifier, composer, e1.b_2.A(i5));
                break;
            case 5:
                int i6 = this.changed | 1;
                AppComponents.elementTile(this.index, this.element, this.modifier, composer, e1.b_2.A(i6));
                break;
            case 6:
                int i7 = this.changed | 1;
                AppComponents.elementEntry(this.index, this.element, this.modifier, composer, e1.b_2.A(i7));
                break;
            case 7:
                int i8 = this.changed | 1;
                AppComponents.elementView(this.index, this.element, this.modifier, composer, e1.b_2.A(i8));
                break;
            case 8:
                int i9 = this.changed | 1;
                AppComponents.elementBox(this.index, this.element, this.modifier, composer, e1.b_2.A(i9));
                break;
            case 9:
                int i10 = this.changed | 1;
                AppComponents.elementFrame(this.index, this.element, this.modifier, composer, e1.b_2.A(i10));
                break;
            case 10:
                int i11 = this.changed | 1;
                AppComponents.elementHolder(this.index, this.element, this.modifier, composer, e1.b_2.A(i11));
                break;
            case 11:
                int i12 = this.changed | 1;
                AppComponents.elementWidget(this.index, this.element, this.modifier, composer, e1.b_2.A(i12));
                break;
            default:
                int i13 = this.changed | 1;
                AppComponents.elementLayout(this.index, this.element, this.modifier, composer, e1.b_2.A(i13));
                break;
        }
        return bb.z_2.a;
    }
}
