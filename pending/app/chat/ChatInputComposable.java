/*
 * Restart lambda for three composables. It stores one call's arguments and, when invoked with a
 * Composer, calls renderVoicePlayer for kind 0, renderFileAttachment for kind 1 and
 * ToggleRow.render for any other kind. The fields first, second and third hold values of different
 * types for each kind, so kind must match the constructor that filled them.
 */
package app.chat;

import app.composable.ComposableLambda;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.lang.Function;
import app.lang.Unit;
import app.modifier.Modifier;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.ui.ToggleRow;

public final class ChatInputComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final Function third;
    public final int flags;

    /**
     * Always sets kind 2, so this instance takes the default branch. That branch casts first to
     * Function1, second to Modifier and third to ComposableLambda.
     */
    public ChatInputComposable(boolean z, Function1 function1, Modifier modifier, ComposableLambda composableLambda, int i) {
        this.kind = 2;
        this.enabled = z;
        this.first = function1;
        this.second = modifier;
        this.third = composableLambda;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int key = kind;
        switch (key) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Function0 action0 = (Function0) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit of the stored flags is set before updateChangedFlags adjusts them
                // for the re-run call.
                int iA = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ChatMessageContent.renderVoicePlayer(str, this.enabled, str2, action0, composer, iA);
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) this.first;
                String str4 = (String) this.second;
                Function0 action02 = (Function0) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iA2 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ChatMessageContent.renderFileAttachment(str3, this.enabled, str4, action02, composer2, iA2);
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.first;
                Modifier modifier = (Modifier) this.second;
                ComposableLambda composableLambda = (ComposableLambda) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iA3 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ToggleRow.render(this.enabled, function1, modifier, composableLambda, composer3, iA3);
                return Unit.INSTANCE;
        }
    }

    /**
     * key is stored as kind. Only 0 and 1 fit the String and Function0 values this constructor
     * stores, because any other key reaches the default branch and its Function1 cast of first.
     */
    public ChatInputComposable(String str, boolean z, String str2, Function0 action0, int i, int key) {
        this.kind = key;
        this.first = str;
        this.enabled = z;
        this.second = str2;
        this.third = action0;
        this.flags = i;
    }
}
