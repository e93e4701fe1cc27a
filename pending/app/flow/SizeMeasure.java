/*
 * Answers two callbacks for a Form, each giving a long that packs two floats, x in the high 32
 * bits and y in the low 32 bits. When the enabled flag is false, both pass nothing on. G passes on
 * a y taken from available only while the form's offset is zero, and H passes on the x from
 * available only when source is 2.
 */
package app.flow;

public final class SizeMeasure implements h2.a_2 {
    public final boolean enabled;
    public final Form state;

    public SizeMeasure(boolean enabled, Form form) {
        this.enabled = enabled;
        this.state = form;
    }

    @Override
    public Object G(long consumed, long available, fb.c_2 continuation) {
        long size;
        // A negative zero also equals 0.0f here, so it counts as zero; any other offset gives 0L.
        if (((Number) this.state.offset.getValue()).floatValue() == 0.0f) {
            float y;
            if (this.enabled) {
                y = l3.q_2.b(available);
            } else {
                y = 0.0f;
            }
            size = a.a_2.j(y, 0.0f);
        } else {
            size = 0L;
        }
        return new l3.q_2(size);
    }

    @Override
    public long H(int source, long consumed, long available) {
        float x;
        if (source == 2) {
            if (this.enabled) {
                // The high 32 bits of available hold a float's raw bits; for example, available =
                // 0x3F800000_00000000 gives x = 1.0f.
                x = Float.intBitsToFloat((int) (available >> 32));
            } else {
                x = 0.0f;
            }
            // Packs x into the high 32 bits and y = 0 into the low 32 bits
            return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(0.0f)) & 4294967295L);
        }
        // Any source other than 2 gives 0L, which packs x = 0 and y = 0.
        return 0L;
    }
}
