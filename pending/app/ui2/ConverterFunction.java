package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each variant expects its own input type. A mismatched input throws ClassCastException.
 */
public final class ConverterFunction implements Function1 {
    public final int variant;

    public ConverterFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                wb.f_2 matchResult = (wb.f_2) obj;
                // Cases 0 to 3 build markup from match groups. Group 1 is the text, and in case 3
                // group 2 becomes the href. Cases 1 and 2 give identical output.
                return "<i><strong>" + ((cb.a0) matchResult.a()).get(1) + "</strong></i>";
            }
            case 1: {
                wb.f_2 matchResult = (wb.f_2) obj;
                return "<i>" + ((cb.a0) matchResult.a()).get(1) + "</i>";
            }
            case 2: {
                wb.f_2 matchResult = (wb.f_2) obj;
                return "<i>" + ((cb.a0) matchResult.a()).get(1) + "</i>";
            }
            case 3: {
                wb.f_2 matchResult = (wb.f_2) obj;
                return "<a href='" + ((cb.a0) matchResult.a()).get(2) + "'>" + ((cb.a0) matchResult.a()).get(1) + "</a>";
            }
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6: {
                id.x_2 panelState = (id.x_2) obj;
                panelState.i = false;
                panelState.j = false;
                panelState.f = true;
                return Unit.INSTANCE;
            }
            case 7: {
                id.y_2 panelHandle = (id.y_2) obj;
                return Unit.INSTANCE;
            }
            case 8: {
                v.i_2 receiver = (v.i_2) obj;
                return Unit.INSTANCE;
            }
            case 9:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 10:
                return new v.l_2(((Float) obj).floatValue());
            case 11:
                return new v.l_2(((Integer) obj).intValue());
            case 12:
                // The cast truncates toward zero, e.g. 2.9f gives 2 and -2.9f gives -2.
                return Integer.valueOf((int) ((v.l_2) obj).a);
            case 13:
                return new v.l_2(((l3.f_2) obj).a);
            case 14:
                return new l3.f_2(((v.l_2) obj).a);
            case 15: {
                long packed = ((l3.g_2) obj).a;
                // The high 32 bits hold the first float's raw bits and the low 32 bits the second.
                // 4294967295L is the 0xFFFFFFFF mask.
                return new v.m(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
            }
            case 16: {
                v.m vector = (v.m) obj;
                float x = vector.a;
                float y = vector.b;
                // Masking y's bits stops sign extension from filling the high half. For example,
                // -1f has bits 0xBF800000, which would widen to a negative long and overwrite x.
                return new l3.g_2((((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L));
            }
            case 17: {
                long packed = ((w1.e_2) obj).a;
                return new v.m(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
            }
            case 18: {
                v.m vector = (v.m) obj;
                float x = vector.a;
                float y = vector.b;
                return new w1.e_2((((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L));
            }
            case 19: {
                long packed = ((w1.b_2) obj).a;
                return new v.m(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
            }
            case 20: {
                v.m vector = (v.m) obj;
                float x = vector.a;
                float y = vector.b;
                return new w1.b_2((((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L));
            }
            case 21: {
                long packed = ((l3.j_2) obj).a;
                // Each half is read as a signed int and then stored in v.m as a float.
                return new v.m((int) (packed >> 32), (int) (packed & 4294967295L));
            }
            case 22: {
                v.m vector = (v.m) obj;
                // Components round to nearest, e.g. 2.5f gives 3 and -2.5f gives -2. Values beyond
                // the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
                return new l3.j_2((((long) Math.round(vector.a)) << 32) | (((long) Math.round(vector.b)) & 4294967295L));
            }
            case 23: {
                long packed = ((l3.l_2) obj).a;
                return new v.m((int) (packed >> 32), (int) (packed & 4294967295L));
            }
            case 24: {
                v.m vector = (v.m) obj;
                // Same packing as case 22, but negative results clamp to 0, e.g. (-3.4, 5.6) packs
                // as (0, 6).
                int round = Math.round(vector.a);
                if (round < 0) {
                    round = 0;
                }
                int roundY = Math.round(vector.b);
                return new l3.l_2((((long) round) << 32) | (((long) (roundY >= 0 ? roundY : 0)) & 4294967295L));
            }
            case 25: {
                w1.c_2 rect = (w1.c_2) obj;
                return new v.o_2(rect.a, rect.b, rect.c, rect.d);
            }
            case 26: {
                v.o_2 vector = (v.o_2) obj;
                return new w1.c_2(vector.a, vector.b, vector.c, vector.d);
            }
            case 27:
                return Float.valueOf(((v.l_2) obj).a);
            case 28: {
                w1.b_2 offset = (w1.b_2) obj;
                long packed = offset.a;
                // the NaN-tagged bit pattern marks an unspecified value
                return (0x7fffffff7fffffffL & packed) != 9205357640488583168L ? new v.m(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (offset.a & 4294967295L))) : w0.z_2.a;
            }
            // Mirrors cases 18 and 20 for w1.b_2. Every variant above 28 lands here.
            default: {
                v.m vector = (v.m) obj;
                float x = vector.a;
                float y = vector.b;
                return new w1.b_2((((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L));
            }
        }
    }
}
