/*
 * One Function2 type serves four unrelated callbacks, selected by kind, which each constructor
 * fixes along with the matching type of target. Kind 0 draws a circle, kind 1 renders a text
 * field, kind 2 renders a play or pause icon driven by a boolean state, and kind 3 shows a
 * purchase dialog; flag is passed into each. invoke casts target back to the type its constructor
 * accepted, so kind and target always agree.
 */
package app.ui;

import app.chat.ChatMessageContent;
import app.studio.AppScreens;
import app.ui.compose.TextFieldKt;
import base.Unit;
import drawing.DrawScope;
import functions.Action0;
import functions.Function2;
import geometry.FloatPair;
import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;
import textinput.TextFieldState;

public final class MediaControlAction implements Function2 {
    public final int kind;
    /**
     * Typed as Object because it holds a ColorProvider, TextFieldState, MutableState or Action0,
     * depending on kind.
     */
    public final Object target;
    public final boolean flag;

    public MediaControlAction(ColorProvider target, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
    }

    public MediaControlAction(TextFieldState target, boolean flag, int _unused) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
    }

    public MediaControlAction(MutableState target, boolean flag) {
        this.kind = 2;
        this.flag = flag;
        this.target = target;
    }

    public MediaControlAction(boolean flag, Action0 target, int _unused) {
        this.kind = 3;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        boolean z = this.flag;
        switch (kind) {
            case 0:
                DrawScope drawScope = (DrawScope) obj1;
                FloatPair size = (FloatPair) obj2;
                ButtonStyle buttonStyle = ButtonStyle.INSTANCE;
                // The second argument to resolveColor is always true, so only flag changes the
                // colour.
                long color = ((ColorProvider) target).resolveColor(z, true);
                float f1 = ButtonStyle.widthFraction;
                long j = size.packed;
                // The radius is half of widthFraction in pixels; for example, if toPx returns 48
                // the radius is 24. The FloatPair's packed long is passed straight through.
                DrawScope.drawCircle(drawScope, color, drawScope.toPx(f1) / 2.0f, j, null, 120);
                return unit;
            case 1:
                Composer composer = (Composer) obj1;
                ((Integer) obj2).getClass();
                TextFieldKt.TextField((TextFieldState) target, z, composer, ComposeRuntime.updateChangedFlags(1));
                return unit;
            case 2:
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composer2 = (ComposerImpl) ((Composer) obj1);
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MutableState playingState = (MutableState) target;
                    StringBuilder sb = new StringBuilder();
                    sb.append("bi bi-");
                    // The icon name follows the state's current value: true gives "bi bi-pause"
                    // and false gives "bi bi-play".
                    sb.append(((Boolean) playingState.getValue()).booleanValue() ? "pause" : "play");
                    String string = sb.toString();
                    long j2;
                    // Each colour branch opens its own replace group with a distinct key, so
                    // toggling flag between the dark and light reads does not reuse the other
                    // branch's slots.
                    if (z) {
                        composer2.startReplaceGroup(-426501310);
                        j2 = ((ColorPalette) composer2.consume(LocalColorScheme.key)).dark;
                    } else {
                        composer2.startReplaceGroup(-426500000);
                        j2 = ((ColorPalette) composer2.consume(LocalColorScheme.key)).light;
                    }
                    composer2.setSkipping(false);
                    ChatMessageContent.renderSvgIcon(string, j2, 32, composer2, 384, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj1;
                ((Integer) obj2).getClass();
                AppScreens.coursePurchaseDialog(z, (Action0) target, composer3, ComposeRuntime.updateChangedFlags(49));
                return unit;
        }
    }
}
