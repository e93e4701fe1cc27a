/*
 * Captures an action, a content slot and a changed mask so they can be replayed later as a
 * two-argument call that renders an action container, with the renderer chosen by kind.
 */
package app.ui2;

public final class ActionRunner2 implements ob.p_2 {

    public final int kind;

    public final ob.a_2 action;

    public final m1.c_2 content;

    public final int changed;

    public ActionRunner2(ob.a_2 action, m1.c_2 content, int changed, int kind) {

        this.kind = kind;

        this.action = action;

        this.content = content;

        this.changed = changed;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.o_2 composer = (e1.o_2) obj;
        ((Integer) obj2).intValue();
        // Kind 0 renders through AppComponents and any other kind through SecretChatUtils; both
        // get the stored mask with its lowest bit set, passed through e1.b_2.A.
        switch (this.kind) {

            case 0:
                int i = e1.b_2.A(this.changed | 1);
                AppComponents.actionContainer(this.action, this.content, composer, i);
                break;
            default:
                int i2 = e1.b_2.A(this.changed | 1);
                app.chat.SecretChatUtils.actionContainer(this.action, this.content, composer, i2);
                break;
        }
        return bb.z_2.a;
    }
}
