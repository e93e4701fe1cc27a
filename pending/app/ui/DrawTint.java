package app.ui;

/**
 * source has to match kind: a state for 0, a textState for 1 and a function otherwise. A mismatch
 * throws ClassCastException in invoke.
 */
public final class DrawTint implements ob.l_2 {
    public final int kind;
    public final long color;
    public final Object source;

    public DrawTint(l0.p0_2 textState, long j) {
        this.kind = 1;
        this.source = textState;
        this.color = j;
    }

    public DrawTint(long j, Object obj, int i) {
        this.kind = i;
        this.color = j;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                e1.r2 alphaState = (e1.r2) this.source;
                z1.e_2 drawScope = (z1.e_2) obj;
                long j = this.color;
                // Alpha is read from the state on every draw.
                float k = r1.n_2.k(((Number) alphaState.getValue()).floatValue(), 0.0f, 1.0f);
                z1.e_2.n0(drawScope, j, 0L, 0L, k, 118);
                break;
            case 1:
                l0.p0_2 textState = (l0.p0_2) this.source;
                z1.e_2 drawScope2 = (z1.e_2) obj;
                // Draws only while either boolean state s or t of textState is true; otherwise
                // nothing is drawn.
                if (((Boolean) textState.s.getValue()).booleanValue() || ((Boolean) textState.t.getValue()).booleanValue()) {
                    z1.e_2.n0(drawScope2, this.color, 0L, 0L, 0.0f, 126);
                    break;
                }
                break;
            default:
                ob.a_2 function0 = (ob.a_2) this.source;
                z1.e_2 drawScope3 = (z1.e_2) obj;
                // The function is called on every draw to get the alpha.
                z1.e_2.n0(drawScope3, this.color, 0L, 0L, ((Number) function0.invoke()).floatValue(), 118);
                break;
        }
        return bb.z_2.a;
    }
}
