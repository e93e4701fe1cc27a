package app.ui2;

/**
 * Draws text with a fixed colour and size, and passes the defaults for the remaining styledText
 * arguments.
 */
public final class TextBlock implements ob.q_2 {

    public final String text;

    public final long color;

    public final int size;

    public TextBlock(String text, long color, int size) {

        this.text = text;

        this.color = color;

        this.size = size;

    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        d0.a1_2 scope = (d0.a1_2) obj;
        e1.o_2 composer = (e1.o_2) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        e1.t_2 composerImpl = (e1.t_2) composer;
        // Mask 17 covers bits 0 and 4; the test is false only when bit 4 is set and bit 0 is
        // clear, for example 16.
        if (composerImpl.R(intValue & 1, (intValue & 17) != 16)) {
            // The trailing 0 and 248 are passed exactly as written for every call.
            AppComponents.styledText(this.text, this.color, this.size, null, 0, null, 0, 0, composerImpl, 0, 248);
        } else {
            composerImpl.U();
        }
        return bb.z_2.a;
    }
}
