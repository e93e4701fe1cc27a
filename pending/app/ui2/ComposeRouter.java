/*
 * Replays one of six composables, each of which takes a label string, a block callback and two
 * integers stored under the names changed and flags. Which integer goes through updateChangedFlags
 * depends on kind. Kinds 0 and 3 update flags and pass changed as a plain argument. Kinds 1, 2, 4
 * and the default branch update changed and pass flags as is. Each target orders its parameters
 * differently, so every branch rearranges them.
 */
package app.ui2;

import e1.RecomposeScopeImplKt;
import e1.Composer;
import ob.Function0;
import ob.Function2;
import bb.Unit;
import app.chat.ChatMessageContent;
import app.studio.ActionComposables;

/** Dispatches to one of several composables selected by kind. */
public final class ComposeRouter implements Function2 {
    public final int kind;
    public final String label;
    public final Function0 block;
    public final int changed;
    public final int flags;

    /**
     * Fixes kind to 0, the section. Here changed becomes renderSection's leading plain int, and
     * flags becomes the updated flag word.
     */
    public ComposeRouter(Function0 block, int changed, String label, int flags) {
        kind = 0;
        this.block = block;
        this.changed = changed;
        this.label = label;
        this.flags = flags;
    }

    /**
     * This is the only constructor that takes kind from the caller, so it is how kinds 1, 2, 4 and
     * the default branch are reached.
     */
    public ComposeRouter(int changed, int flags, int kind, String label, Function0 block) {
        this.kind = kind;
        this.label = label;
        this.block = block;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Fixes kind to 3, the clickable SVG icon. It stores the same four values as the kind 0
     * constructor but takes them in a different order.
     */
    public ComposeRouter(String label, int changed, Function0 block, int flags) {
        kind = 3;
        this.label = label;
        this.changed = changed;
        this.block = block;
        this.flags = flags;
    }

    @Override public Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                // With flags 4, updateChangedFlags receives 5, while changed is passed unchanged
                // as the first argument.
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | flags);
                String p1 = (String) label;
                Function0 p2 = block;
                int p3 = changed;
                AppComponents.renderSection(p3, n, p0, p1, p2);
                break;
            }
            case 1: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                String p1 = (String) label;
                Function0 p2 = block;
                AppComponents.renderBlock(n, flags, p0, p1, p2);
                break;
            }
            case 2: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                int p1 = flags;
                Function0 p2 = block;
                AppComponents.renderCard(n, p1, p0, (String) label, p2);
                break;
            }
            case 3: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | flags);
                int p1 = changed;
                String p2 = (String) label;
                Function0 p3 = block;
                StringResources.clickableSvgIcon(p1, n, p0, p2, p3);
                break;
            }
            case 4: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                String p1 = (String) label;
                Function0 p2 = block;
                int p3 = flags;
                ChatMessageContent.renderBlockButton(n, p3, p0, p1, p2);
                break;
            }
            default: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                String p1 = (String) label;
                Function0 p2 = block;
                int p3 = flags;
                ActionComposables.renderPage(n, p3, p0, p1, p2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
