package app.ui2;

/**
 * Three-argument callback whose work depends on kind. Kind 0 and every kind other than 1 run the
 * same code. Kind 1 instead wraps content with a layout direction.
 */
public final class SlotInvoker implements ob.q_2 {

    public final int kind;

    public final m1.c_2 content;

    public SlotInvoker(m1.c_2 content, int kind) {

        this.kind = kind;

        this.content = content;

    }

    @Override

    public final Object invoke(Object obj, Object obj2, Object obj3) {

        switch (this.kind) {

            case 0:

                d0.p_2 scope = (d0.p_2) obj;

                e1.o_2 composer = (e1.o_2) obj2;

                int intValue = (Integer) obj3;

                scope.getClass();

                // When bits 1 and 2 (mask 6) of intValue are clear, bit 2 or bit 1 is set from
                // f(scope); otherwise the incoming bits are kept. For example, 0 with f true gives
                // 4, and 0 with f false gives 2.
                int i = (intValue & 6) == 0 ? intValue | (((e1.t_2) composer).f(scope) ? 4 : 2) : intValue;

                e1.t_2 composerImpl = (e1.t_2) composer;

                // The second argument is false only when bits 0, 1 and 4 (mask 19) read exactly
                // 18, for example i = 18.
                if (composerImpl.R(i & 1, (i & 19) != 18)) {

                    // Only bits 1 to 3 (mask 14) reach content, so an i of 23 passes on 6.
                    Integer changed = i & 14;

                    this.content.invoke(scope, composerImpl, changed);

                } else {

                    composerImpl.U();

                }

                return bb.z_2.a;

            case 1:

                d0.u_2 scope2 = (d0.u_2) obj;

                e1.o_2 composer2 = (e1.o_2) obj2;

                int intValue2 = (Integer) obj3;

                scope2.getClass();

                e1.t_2 composerImpl2 = (e1.t_2) composer2;

                // This test uses mask 17 (bits 0 and 4). It is false only for a value like 16,
                // where bit 4 is set and bit 0 is clear.
                if (composerImpl2.R(intValue2 & 1, (intValue2 & 17) != 16)) {

                    // The direction is read from isRtlLanguage() every time this branch runs, not
                    // once at construction.
                    l3.m direction = AppUtils.isRtlLanguage() ? l3.m.Rtl : l3.m.Ltr;

                    e1.b_2.a(p2.o1_2.n.a(direction), m1.d_2.d(1927875380, true, new a1.i6_2(this.content, 4), composerImpl2), composerImpl2, 56);

                } else {

                    composerImpl2.U();

                }

                return bb.z_2.a;

            default:

                d0.u_2 scope3 = (d0.u_2) obj;

                e1.o_2 composer3 = (e1.o_2) obj2;

                int intValue3 = (Integer) obj3;

                scope3.getClass();

                int i2 = (intValue3 & 6) == 0 ? intValue3 | (((e1.t_2) composer3).f(scope3) ? 4 : 2) : intValue3;

                e1.t_2 composerImpl3 = (e1.t_2) composer3;

                if (composerImpl3.R(i2 & 1, (i2 & 19) != 18)) {

                    Integer changed2 = i2 & 14;

                    this.content.invoke(scope3, composerImpl3, changed2);

                } else {

                    composerImpl3.U();

                }

                return bb.z_2.a;

        }

    }

}
