/*
 * Restart lambda that re-runs one of two row composables with a stored title, subtitle and click
 * action. Kind 0 calls renderListItem and any other kind calls ActionComposables.renderRow, each
 * with its own fixed flags constant.
 */
package app.chat;

import app.function.Function0;
import app.function.Function2;
import app.lang.Unit;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.studio.ActionComposables;

public final class ReplyComposable implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;

    /**
     * Only key decides the branch; title, subtitle and onClick reach either composable unchanged.
     */
    public ReplyComposable(int index, int key, String str, String str2, Function0 action0) {
        this.kind = key;
        this.title = str;
        this.subtitle = str2;
        this.onClick = action0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int key = kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (key) {
            case 0:
                int iA = ComposeRuntime.updateChangedFlags(391);
                ChatMessageContent.renderListItem(this.title, this.subtitle, this.onClick, composer, iA);
                return Unit.INSTANCE;
            default:
                int iA2 = ComposeRuntime.updateChangedFlags(433);
                ActionComposables.renderRow(this.title, this.subtitle, this.onClick, composer, iA2);
                return Unit.INSTANCE;
        }
    }
}
