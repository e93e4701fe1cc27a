package app.ui2;

import android.content.Context;
import bb.Unit;
import ob.Function1;
import s6.PlayerView;

/**
 * kind 0 builds a player view from a Context. Any other kind writes selection info into a w2.w_2
 * receiver.
 */
public final class ContextLambda implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ContextLambda(Object target, boolean firstFlag, boolean secondFlag, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                c5.b0_2 player = (c5.b0_2) this.target;
                Context context = (Context) obj;
                // A null Context throws here, before any view is built.
                context.getClass();
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(player);
                // firstFlag drives controller auto-show, and secondFlag decides whether the
                // controller is used at all.
                playerView.setControllerAutoShow(this.firstFlag);
                playerView.setResizeMode(0);
                playerView.setUseController(this.secondFlag);
                return playerView;
            }
            default: {
                w0.h_2 selectionSource = (w0.h_2) this.target;
                w2.w_2 receiver = (w2.w_2) obj;
                // In this branch firstFlag chooses SelectionStart over SelectionEnd, and
                // secondFlag chooses Left over Right. The mask below clears bits 31 and 63 of
                // position before the comparison.
                long position = selectionSource.a();
                w2.v_2 key = w0.y_2.c;
                // the last argument is false when the position holds the "unspecified" sentinel
                w0.x_2 info = new w0.x_2(this.firstFlag ? l0.e0_2.SelectionStart : l0.e0_2.SelectionEnd, position,
                        this.secondFlag ? w0.w_2.Left : w0.w_2.Right,
                        (0x7fffffff7fffffffL & position) != 9205357640488583168L);
                ((w2.k_2) receiver).d(key, info);
                return Unit.INSTANCE;
            }
        }
    }
}
