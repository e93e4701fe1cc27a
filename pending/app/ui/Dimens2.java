/*
 * Default dimension constants plus drawBorder. drawBorder reads two floats packed in scope.d() and
 * derives a position from them, the border width and x. It passes that position to e_2.r for
 * variant 1 and to e_2.n0 for any other variant.
 */
package app.ui;

import d1.f_2;
import d1.n_2;
import z1.e_2;

public abstract class Dimens2 {

    public static final float DefaultRadius = f_2.c;
    public static final int DefaultPriority = 1;
    public static final int DefaultOrder = 1;
    public static final int DefaultWeight = 1;
    public static final float DefaultStart = n_2.b;
    public static final float DefaultEnd = n_2.c;
    public static final float DefaultSpacing = f_2.b;

    public static final void drawBorder(e_2 scope, int variant, long color,
                                        float borderWidth, float x) {
        // Two floats are packed into one long: high 32 bits first value, low 32 bits second value.
        if (variant == 1) {
            // Example, with scope.d() packing (100, 40), borderWidth 4 and x 10: variant 1 gives
            // offset 2 and the point (88, 20); other variants give (86, 18) plus a second long
            // packing (4, 4).
            float offset = borderWidth / 2.0F;
            float left = Float.intBitsToFloat((int) (scope.d() >> 32)) - offset - x;
            float top = Float.intBitsToFloat((int) (scope.d() & 0xFFFFFFFFL)) / 2.0F;
            // Masking the low half with 0xFFFFFFFFL stops the sign-extended bits of a negative int
            // from overwriting the high half.
            e_2.r(scope, color, offset,
                    (long) Float.floatToRawIntBits(left) << 32 | 0xFFFFFFFFL & Float.floatToRawIntBits(top),
                    null, 120);
        } else {
            float right = Float.intBitsToFloat((int) (scope.d() >> 32)) - borderWidth - x;
            float top = (Float.intBitsToFloat((int) (scope.d() & 0xFFFFFFFFL)) - borderWidth) / 2.0F;
            e_2.n0(scope, color,
                    (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xFFFFFFFFL,
                    (long) Float.floatToRawIntBits(borderWidth) << 32 | 0xFFFFFFFFL & Float.floatToRawIntBits(borderWidth),
                    0.0F,
                    120);
        }
    }
}
