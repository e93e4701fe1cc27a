/*
 * Holds an integer index, a set of changed flags and a mode, and when invoked with a Composer
 * re-runs one page-level composable with that index. The mode picks the target: 0 to 2 go to
 * AppComponents panels, 3 to 17 go to PageEditorsKt editors, and any other value goes to
 * renderPhotoEditor. Every call sets the lowest bit of the stored flags and passes them through
 * updateChangedFlags. The second argument of invoke is never read.
 */
package app.ui2;

import app.editor.PageEditorsKt;
import functions.Function2;
import kotlin.Unit;
import runtime.Composer;
import runtime.RecomposeScopeImplKt;

public final class ComposeDispatch implements Function2 {
    /**
     * Flags from the original call; invoke sets bit 0 on them each time before passing them on.
     */
    public final /* synthetic */ int changedBits;
    public final /* synthetic */ int index;
    /**
     * Fixed by the constructor and never changed, so one instance always re-runs the same
     * composable.
     */
    public final /* synthetic */ int mode;

    /**
     * The arguments arrive in the order index, flags, mode, though the fields are assigned mode
     * first; the assignment order has no effect.
     */
    public /* synthetic */ ComposeDispatch(int i, int i2, int i3) {
        this.mode = i3;
        this.index = i;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.mode;
        int i2 = this.index;
        int i3 = this.changedBits;
        // No case checks the range, so a mode such as 18 or -1 silently lands in the default
        // branch.
        switch (i) {
            case 0:
                // Example: mode 0, index 2, flags 4 calls PageSettingsPanel(2,
                // updateChangedFlags(5), composer).
                AppComponents.PageSettingsPanel(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 1:
                AppComponents.PageItemsPanel(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 2:
                AppComponents.PageElementsPanel(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 3:
                PageEditorsKt.renderVideoEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 4:
                PageEditorsKt.renderFormEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 5:
                PageEditorsKt.renderMarkdownEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 6:
                PageEditorsKt.renderBlankEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 7:
                PageEditorsKt.renderWebEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 8:
                PageEditorsKt.renderTextEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 9:
                PageEditorsKt.renderEbookEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 10:
                PageEditorsKt.renderTermEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 11:
                PageEditorsKt.renderListingEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 12:
                PageEditorsKt.renderPdfEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 13:
                PageEditorsKt.renderSplashEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 14:
                PageEditorsKt.renderWizardEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 15:
                PageEditorsKt.renderMainEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 16:
                PageEditorsKt.renderProfileEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            case 17:
                PageEditorsKt.renderChatEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
            default:
                PageEditorsKt.renderPhotoEditor(i2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer);
                break;
        }
        // Returns Unit whichever branch ran, as the Function2 contract for composable lambdas
        // expects.
        return Unit.INSTANCE;
    }
}
