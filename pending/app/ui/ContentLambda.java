/*
 * Holds the arguments of a ContentHost.Content call and repeats that call on the captured host
 * each time it is invoked with a composer. The flags argument comes from a fixed constant passed
 * through b_2.A, not from any captured field.
 */
package app.ui;

import b0.i_2;
import bb.z_2;
import e1.b_2;
import e1.o_2;
import ob.p_2;
import q1.s_2;

public final class ContentLambda implements p_2 {

    public final ContentHost host;
    public final i_2 data;
    public final s_2 modifier;
    public final ContentHandler handler;
    public final boolean enabled;
    public final long duration;

    public ContentLambda(ContentHost host, i_2 data,
                         s_2 modifier, ContentHandler handler,
                         boolean enabled, long duration,
                         int flags) {
        this.host = host;
        this.data = data;
        this.modifier = modifier;
        this.handler = handler;
        this.enabled = enabled;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // A null or non-Integer second argument makes the cast or getClass below throw; otherwise
        // its value is not read.
        o_2 composer = (o_2) value;
        ((Integer) changed).getClass();
        int changedFlags = b_2.A(196609);
        host.Content(data, modifier, handler, enabled, duration,
                composer, changedFlags);
        return z_2.a;
    }
}
