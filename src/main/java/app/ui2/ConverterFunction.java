/*
 * Bundles many one-argument conversions behind a single Function1, chosen by the final variant
 * field. Variants 0 to 3 turn regex matches into HTML fragments, 6 configures an
 * OkHttpClient.Builder and 9 runs a Function0; 4, 5, 7 and 8 ignore their input. Variants 10 to 29
 * and the default convert Compose values to animation vectors and back. They pack two 32-bit
 * halves into one long, with the x or width value in the high half.
 */
package app.ui2;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import okhttp3.OkHttpClient;

public final class ConverterFunction implements Function1 {
    public final int variant;

    /** The vector an unspecified offset converts to (case 28): both components NaN. */
    static final AnimationVector2D UNSPECIFIED_VECTOR = new AnimationVector2D(Float.NaN, Float.NaN);

    public ConverterFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                MatchResult matchResult = (MatchResult) obj;
                // Group 1 of the match is the inner text. get(1) throws IndexOutOfBoundsException
                // if the pattern has no capture group.
                return "<i><strong>" + matchResult.getGroupValues().get(1) + "</strong></i>";
            }
            case 1: {
                MatchResult matchResult = (MatchResult) obj;
                return "<i>" + matchResult.getGroupValues().get(1) + "</i>";
            }
            case 2: {
                MatchResult matchResult = (MatchResult) obj;
                return "<i>" + matchResult.getGroupValues().get(1) + "</i>";
            }
            case 3: {
                MatchResult matchResult = (MatchResult) obj;
                // Group 2 becomes the href and group 1 the link text, so the pattern's group order
                // decides which is which.
                return "<a href='" + matchResult.getGroupValues().get(2) + "'>" + matchResult.getGroupValues().get(1) + "</a>";
            }
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6: {
                OkHttpClient.Builder panelState = (OkHttpClient.Builder) obj;
                // Mutates the builder in place: redirects are not followed for plain or TLS hops,
                // while failed connections are retried.
                panelState.followRedirects(false);
                panelState.followSslRedirects(false);
                panelState.retryOnConnectionFailure(true);
                return Unit.INSTANCE;
            }
            case 7: {
                OkHttpClient panelHandle = (OkHttpClient) obj;
                return Unit.INSTANCE;
            }
            case 8: {
                AnimationScope receiver = (AnimationScope) obj;
                return Unit.INSTANCE;
            }
            case 9:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 10:
                return new AnimationVector1D(((Float) obj).floatValue());
            case 11:
                return new AnimationVector1D(((Integer) obj).intValue());
            case 12:
                // Converts by casting, which truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
                return Integer.valueOf((int) ((AnimationVector1D) obj).getValue());
            case 13:
                return new AnimationVector1D(((Dp) obj).getValue());
            case 14:
                return ValueBoxes.dp(((AnimationVector1D) obj).getValue());
            case 15: {
                long packed = ((DpOffset) obj).getPackedValue();
                // The high 32 bits hold x and the low 32 bits hold y, each reinterpreted as a
                // float bit pattern.
                return new AnimationVector2D(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
            }
            case 16: {
                AnimationVector2D vector = (AnimationVector2D) obj;
                float x = vector.getV1();
                float y = vector.getV2();
                // The low half is masked because a negative float's bits sign-extend when widened.
                // With y bits of 0x80000000, the unmasked long would fill the high half with ones
                // and wipe out x.
                return ValueBoxes.dpOffset((((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L));
            }
            case 17: {
                long packed = ((Size) obj).getPackedValue();
                return new AnimationVector2D(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
            }
            case 18: {
                AnimationVector2D vector = (AnimationVector2D) obj;
                float x = vector.getV1();
                float y = vector.getV2();
                return ValueBoxes.size((((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L));
            }
            case 19: {
                long packed = ((Offset) obj).getPackedValue();
                return new AnimationVector2D(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
            }
            case 20: {
                AnimationVector2D vector = (AnimationVector2D) obj;
                float x = vector.getV1();
                float y = vector.getV2();
                return ValueBoxes.offset((((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L));
            }
            case 21: {
                long packed = ((IntOffset) obj).getPackedValue();
                // Integer components are widened to float, so values beyond 2^24 in magnitude lose
                // precision.
                return new AnimationVector2D((int) (packed >> 32), (int) (packed & 4294967295L));
            }
            case 22: {
                AnimationVector2D vector = (AnimationVector2D) obj;
                // Math.round on a float rounds half up to an int: 1.5 gives 2 and -1.5 gives -1.
                return ValueBoxes.intOffset((((long) Math.round(vector.getV1())) << 32) | (((long) Math.round(vector.getV2())) & 4294967295L));
            }
            case 23: {
                long packed = ((IntSize) obj).getPackedValue();
                return new AnimationVector2D((int) (packed >> 32), (int) (packed & 4294967295L));
            }
            case 24: {
                AnimationVector2D vector = (AnimationVector2D) obj;
                int round = Math.round(vector.getV1());
                // Negative sizes are clamped to zero on each axis. For example, (-3.4, 7.6) rounds
                // to -3 and 8 and packs as width 0, height 8.
                if (round < 0) {
                    round = 0;
                }
                int roundY = Math.round(vector.getV2());
                return ValueBoxes.intSize((((long) round) << 32) | (((long) (roundY >= 0 ? roundY : 0)) & 4294967295L));
            }
            case 25: {
                Rect rect = (Rect) obj;
                // The order is left, top, right, bottom, and case 26 reads the four components
                // back in that same order.
                return new AnimationVector4D(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
            }
            case 26: {
                AnimationVector4D vector = (AnimationVector4D) obj;
                return new Rect(vector.getV1(), vector.getV2(), vector.getV3(), vector.getV4());
            }
            case 27:
                return Float.valueOf(((AnimationVector1D) obj).getValue());
            case 28: {
                Offset offset = (Offset) obj;
                // The mask clears the sign bit of each half, so the marker matches whatever signs
                // it carries. Every such input maps to the one shared UNSPECIFIED_VECTOR rather
                // than to a new vector.
                long packed = offset.getPackedValue();
                // the NaN-tagged bit pattern marks an unspecified value
                return (0x7fffffff7fffffffL & packed) != 9205357640488583168L ? new AnimationVector2D(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (offset.getPackedValue() & 4294967295L))) : UNSPECIFIED_VECTOR;
            }
            default: {
                // Variant 29 and any unlisted value, negative ones included, repeat case 20 and
                // rebuild an Offset from the vector.
                AnimationVector2D vector = (AnimationVector2D) obj;
                float x = vector.getV1();
                float y = vector.getV2();
                return ValueBoxes.offset((((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L));
            }
        }
    }
}
