/*
 * Decides what a composable slot shows, in one of two modes fixed by the constructor. Mode 0 calls
 * ComposeKt.pageBody with the stored route key and premium flag. Mode 1 reads MediaState.mediaType
 * and, inside one replace group per branch, shows the public chat, group settings, the profile
 * avatar or the video player; for any other type it shows the chat list. Where a login is needed
 * it falls back to LoginRequiredScreen. Every branch of mode 1 clears AppState.sessionId, and the
 * branches that show content also set AppState's visibility first.
 */
package app.ui2;

import androidx.activity.compose.BackHandlerKt;
import app.chat.MediaState;
import app.chat.SecretChatUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ui.applin.core.ComposeKt;

public final class ContentRouter implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ boolean premium;
    public final /* synthetic */ int routeKey;

    /**
     * Builds a mode 0 router; the second int argument is not stored.
     */
    public /* synthetic */ ContentRouter(int i, int i2, boolean z) {
        this.mode = 0;
        this.routeKey = i;
        this.premium = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int intValue2 = this.routeKey;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Mode 0 ignores obj2 and passes the fixed flags 49 through updateChangedFlags
                // instead of flags read from the caller.
                intValue = RecomposeScopeImplKt.updateChangedFlags(49);
                ComposeKt.pageBody(intValue2, this.premium, composer, intValue);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // This is the usual skip check. When the low two bits of the changed argument
                // equal 2, the inputs are unchanged, so the first argument is false and the
                // composer may skip. For example, changed = 2 skips when allowed, while changed =
                // 3 always runs. A skipped call goes to skipToGroupEnd below.
                if (composerImpl.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    String str = (String) MediaState.mediaType.getValue();
                    // The switch matches on hashCode and then re-checks equals, so a different
                    // string with a colliding hash breaks out to the fallback route below.
                    int iHashCode = str.hashCode();
                    Object empty = Composer.Companion.getEmpty();
                    switch (iHashCode) {
                        case 3052376:
                            if (!str.equals("chat")) {
                                break;
                            }
                            // Each branch opens one replace group with its own key and closes it
                            // before returning, keeping the groups balanced. The nested keys
                            // separate logged-in content from login-required content, so switching
                            // between them replaces slots instead of reusing them.
                            composerImpl.startReplaceGroup(692365043);
                            AppState.sessionId.setValue("");
                            if (AppComponents.isLoggedIn()) {
                                composerImpl.startReplaceGroup(692431879);
                                AppState.setVisible(true);
                                SecretChatUtils.PublicChatScreen(intValue2, null, composerImpl, 0, 2);
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(692528940);
                                AppComponents.LoginRequiredScreen(0, composerImpl);
                                composerImpl.endReplaceGroup();
                            }
                            composerImpl.endReplaceGroup();
                            return unit;
                        case 98629247:
                            if (!str.equals("group")) {
                                break;
                            }
                            composerImpl.startReplaceGroup(692628977);
                            AppState.sessionId.setValue("");
                            if (AppComponents.isLoggedIn()) {
                                composerImpl.startReplaceGroup(692695813);
                                AppState.setVisible(false);
                                SecretChatUtils.GroupSettingsScreen(intValue2, composerImpl, 0);
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(692794796);
                                AppComponents.LoginRequiredScreen(0, composerImpl);
                                composerImpl.endReplaceGroup();
                            }
                            composerImpl.endReplaceGroup();
                            return unit;
                        case 106642994:
                            if (!str.equals("photo")) {
                                break;
                            }
                            composerImpl.startReplaceGroup(692893810);
                            AppState.sessionId.setValue("");
                            AppState.setVisible(true);
                            // The back callback is created once and kept in the composition slot.
                            // rememberedValue returns the empty marker only on the first
                            // composition of this group, so later recompositions reuse the same
                            // RouteAction.
                            Object objO = composerImpl.rememberedValue();
                            if (objO == empty) {
                                objO = new RouteAction(7);
                                composerImpl.updateRememberedValue(objO);
                            }
                            BackHandlerKt.BackHandler(false, (Function0) objO, composerImpl, 48, 1);
                            SecretChatUtils.ProfileAvatar(null, composerImpl, 0);
                            composerImpl.endReplaceGroup();
                            return unit;
                        case 112202875:
                            if (!str.equals("video")) {
                                break;
                            }
                            composerImpl.startReplaceGroup(693126930);
                            AppState.sessionId.setValue("");
                            AppState.setVisible(true);
                            Object objO2 = composerImpl.rememberedValue();
                            if (objO2 == empty) {
                                objO2 = new RouteAction(8);
                                composerImpl.updateRememberedValue(objO2);
                            }
                            BackHandlerKt.BackHandler(false, (Function0) objO2, composerImpl, 48, 1);
                            SecretChatUtils.VideoPlayerView(null, composerImpl, 0, 1);
                            composerImpl.endReplaceGroup();
                            return unit;
                        default:
                            break;
                    }
                    // Reached for any mediaType other than the four above, including an empty
                    // string; it uses the same replace-group pattern with its own key.
                    composerImpl.startReplaceGroup(693372543);
                    AppState.sessionId.setValue("");
                    Object objO3 = composerImpl.rememberedValue();
                    if (objO3 == empty) {
                        objO3 = new RouteAction(9);
                        composerImpl.updateRememberedValue(objO3);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) objO3, composerImpl, 48, 1);
                    if (AppComponents.isLoggedIn()) {
                        composerImpl.startReplaceGroup(693846843);
                        AppState.setVisible(false);
                        // Forwards the premium flag captured at construction; the other arguments
                        // are passed as literals.
                        SecretChatUtils.ChatListPanel(null, false, false, null, true, this.premium, null, composerImpl, 24576, 79);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(693986188);
                        AppComponents.LoginRequiredScreen(0, composerImpl);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    // Taken when nothing changed and skipping is allowed, so the screen keeps its
                    // previous content.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Builds a mode 1 router; this is the only constructor that reaches the media-type branch.
     */
    public /* synthetic */ ContentRouter(int i, boolean z) {
        this.mode = 1;
        this.routeKey = i;
        this.premium = z;
    }
}
