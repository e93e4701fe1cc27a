/*
 * Calls ContentWrappers.ColoredContent again with the captured foreground, background, enabled
 * flag and content whenever it is invoked with a composer. The changed flags are the captured
 * flags with bit 1 set, passed through b_2.A.
 */
package app.ui;

import bb.z_2;
import e1.b_2;
import e1.o_2;
import m1.c_2;
import ob.p_2;

public final class PairLambda implements p_2 {
    public final long foreground;
    public final long background;
    public final boolean enabled;
    public final c_2 content;
    public final int flags;

    public PairLambda(long foreground, long background, boolean enabled,
                      c_2 content, int flags) {
        this.foreground = foreground;
        this.background = background;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // A null or non-Integer second argument throws at the cast or at getClass.
        o_2 composer = (o_2) value;
        ((Integer) changed).getClass();
        int changedFlags = b_2.A(flags | 1);
        ContentWrappers.ColoredContent(foreground, background, enabled, content,
                composer, changedFlags);
        return z_2.a;
    }
}
