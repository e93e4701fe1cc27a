/*
 * Renders one of three page pieces when the composer invokes it, with kind fixing how the shared
 * value field is read. Kind 0 treats the value as text for labeledText, kind 1 as composable
 * content for composableContent, and every other kind as a MutableState for the markdown page. The
 * markdown path reads a saved position from stored values and remembers a formatting handler
 * across recompositions. It skips its group when the composer reports nothing to redo.
 */
package app.ui2;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.studio.AppScreens;

public final class PageLambda implements Function2 {
    public final int pageIndex;

    public final int flags;

    public final int offset;

    /**
     * Its runtime type must match the kind: String, ComposableLambda or MutableState. Otherwise
     * the cast in invoke throws ClassCastException.
     */
    public final Object value;

    public final int kind;

    /**
     * This constructor always selects the markdown path.
     */
    public PageLambda(int page, int changed, int defaultFlags, MutableState state) {
        kind = 2;
        pageIndex = page;
        flags = changed;
        offset = defaultFlags;
        value = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch(kind) {
            case 0:
            String text = (String) value;
            Composer composer = (Composer) composerObj;
            ((Integer) flagsObj).intValue();
             AppComponents.labeledText(pageIndex, text, composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1), offset);

            return Unit.INSTANCE;

            case 1:
             ComposableLambda wrapper = (ComposableLambda) value;
             Composer c = (Composer) composerObj;
             ((Integer)flagsObj).intValue();

              AppComponents.composableContent(pageIndex, wrapper, c,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1), offset);

            return Unit.INSTANCE;

default:

MutableState pageState = (MutableState) value;
Composer composerRef = (Composer) composerObj;
int flagsValue = ((Integer) flagsObj).intValue();

// With flags 2 this is false and the body may be skipped. With flags 3 it is true, since 3 & 3 is
// 3.
boolean parametersChanged = (flagsValue & 3) != 2;
int defaultBits = flagsValue & 1;

ComposerImpl composerImpl = (ComposerImpl) composerRef;
if (composerImpl.shouldExecute(parametersChanged, defaultBits)) {

    AppState appState = AppState.INSTANCE;
    // For example, package name plus offset 4 gives the key name:4:insidePage.
    String key =  AppState.getPackageName() +  ":" + offset + ":insidePage";

    String stored = AppComponents.getStoredValue(key);
    // Empty text parses as 0, while other non-numeric text throws NumberFormatException.
    int parsedValue = Integer.parseInt(
        stored.length() == 0 ? "0" : stored
    );

    // Negative stored values are clamped, so -3 becomes 0.
    if (parsedValue < 0) parsedValue = 0;

    // The plain | runs both change checks every time instead of stopping at the first true result.
    boolean shouldRecompute =
        composerImpl.changedInstance(ColumnScopeInstance.INSTANCE) |
        composerImpl.changed(offset);

    Object handler = composerImpl.rememberedValue();
    // The handler is rebuilt when the offset changes or nothing has been remembered yet; otherwise
    // the remembered handler is reused.
    if (shouldRecompute || handler == Composer.Companion.getEmpty()) {
        Function1 lambda = new FormatHandler(offset, pageState, 4);
        composerImpl.updateRememberedValue(lambda);
        handler = lambda;
    }

    Function1 markdownCallback = (Function1) handler;

    AppScreens.MarkdownPageContent(
        pageIndex,
        flags,
        offset,
        parsedValue,
        markdownCallback,
        composerImpl,
        0
    );
} else {
    // When the composer reports no change, the whole group is skipped and earlier output stays in
    // place.
    composerImpl.skipToGroupEnd();
}

return Unit.INSTANCE;

        }

    }

    /**
     * General form of the constructor. The caller must pass a value whose type fits the chosen
     * kind.
     */
    public PageLambda(int page, Object val, int changed, int defaultFlags, int type) {
        kind = type;
        pageIndex = page;
        value = val;
        flags = changed;
        offset = defaultFlags;

    }
}
