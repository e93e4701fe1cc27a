/*
 * Calls StudioActions.PremiumScreen again with the arguments it captured whenever it is invoked
 * with a composer and an Integer.
 */
package app.studio;

public final class PremiumScreenRenderer implements ob.p_2 {
    public final boolean enabled;
    public final int widthFlags;
    public final int heightFlags;
    public final int paddingFlags;
    public final ob.l_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public PremiumScreenRenderer(boolean z, int i, int i2, int i3, ob.l_2 function1, int i4, int i5) {
        this.enabled = z;
        this.widthFlags = i;
        this.heightFlags = i2;
        this.paddingFlags = i3;
        this.content = function1;
        this.changedFlags = i4;
        this.defaultFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.o_2 composer = (e1.o_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of changedFlags is forced on before it goes through e1.b_2.A;
        // defaultFlags is passed through unchanged.
        StudioActions.PremiumScreen(this.enabled, this.widthFlags, this.heightFlags, this.paddingFlags, this.content, composer, e1.b_2.A(this.changedFlags | 1), this.defaultFlags);
        return bb.z_2.a;
    }
}
