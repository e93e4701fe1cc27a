package app.chat;

public abstract class ChatScopes {
    /**
     * Shared coroutine scope, built once in the static initializer. Actions use it to launch
     * background work.
     */
    public static final ha.a_2 AppScope;

    static {
        gc.e_2 dispatcher = zb.h0_2.a;
        AppScope = zb.x_2.b(gc.d_2.d.plus(zb.x_2.c()));
    }
}
