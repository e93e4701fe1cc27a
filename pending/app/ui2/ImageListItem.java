/*
 * Item-content callbacks for a lazy list, each called with an item scope, an index, a composer and
 * changed flags. Variant 0 draws the entry at that index with an async image painter, clipped to
 * corners of the config radius. Any other variant treats the entry as a screen name and draws a
 * card coloured from that screen's config, or nothing when no screen matches. Both first settle
 * whether the index changed, then either emit content or skip the group.
 */
package app.ui2;

import base.Unit;
import coil.compose.SingletonAsyncImagePainterKt;
import composables.ComposableLambdaKt;
import drawing.CertificateChainCleaner;
import functions.ComposableFunction4;
import images.ComposeDefaultHandler21;
import app.ui.ButtonKt;
import material.CardColors;
import material.CardElevation;
import runtime.Composer;
import runtime.ComposerImpl7;
import scaling.ScaleModes;
import scopes.ItemScope;
import shapes.CornerShape;
import shapes.Dp;

import java.util.List;

public final class ImageListItem implements ComposableFunction4 {
    public final int variant;
    public final List images;
    public final ElementItem config;

    public ImageListItem(List list, ElementItem elementItem, int i) {
        this.variant = i;
        this.images = list;
        this.config = elementItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (variant) {
            case 0:
                ItemScope item = (ItemScope) obj;
                int index = (Integer) obj2;
                Composer composer = (Composer) obj3;
                int intValue = (Integer) obj4;
                // When bits 16 and 32 are both clear the caller gave no verdict on the index, so
                // the composer is asked: 32 means changed, 16 unchanged.
                if ((intValue & 48) == 0) {
                    intValue |= ((ComposerImpl7) composer).changed(index) ? 32 : 16;
                }
                // The mask 145 keeps bits 0, 4 and 7; flags 144 (bits 4 and 7 set, bit 0 clear)
                // make the second argument false, and any other mix makes it true.
                if (((ComposerImpl7) composer).shouldExecute(intValue & 1, (intValue & 145) != 144)) {
                    ComposeDefaultHandler21.image(SingletonAsyncImagePainterKt.rememberAsyncImagePainter_EHKIwbg(this.images.get(index), null, null, null, 0, null, composer, 0, 62), null, CertificateChainCleaner.clip(androidx.compose.foundation.layout.d_2.c, Dp.roundedShape(this.config.radius)), null, ScaleModes.DEFAULT, 0.0f, composer, 24624, 104);
                } else {
                    ((ComposerImpl7) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ItemScope item2 = (ItemScope) obj;
                int index2 = (Integer) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = (Integer) obj4;
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((ComposerImpl7) composer2).changed(index2) ? 32 : 16;
                }
                if (((ComposerImpl7) composer2).shouldExecute(intValue2 & 1, (intValue2 & 145) != 144)) {
                    ComposerImpl7 composerImpl7 = (ComposerImpl7) composer2;
                    // indexOfScreen returns -1 for a name with no screen; the same lookup is
                    // repeated below to fetch the screen's color.
                    int index3 = StringResources.indexOfScreen((String) this.images.get(index2));
                    // Only names that match a known screen get a card.
                    if (index3 != -1) {
                        // Both branches open a replace group with their own key and close it, so
                        // switching between card and no card keeps the group structure balanced.
                        composerImpl7.startReplaceGroup(-134640955);
                        CardElevation elevation = ButtonKt.cardElevation(62, this.config.elevation);
                        CornerShape shape = Dp.roundedShape(this.config.radius);
                        AppState appState = AppState.INSTANCE;
                        CardColors colors = ButtonKt.cardColors(StringResources.colorByName(((ScreenConfig) AppState.getConfig().screens.get(StringResources.indexOfScreen((String) this.images.get(index2)))).color, 0L, composer2, 2), composer2, 24576);
                        // The card's content lambda receives the whole list and the index and
                        // reads its entry itself.
                        ButtonKt.card(androidx.compose.foundation.layout.d_2.c, shape, colors, elevation, ComposableLambdaKt.rememberComposableLambda(-1736363131, true, new ScreenContentLambda(this.images, index2, 0), composer2), composer2, 196614, 16);
                        composerImpl7.endGroup(false);
                    } else {
                        composerImpl7.startReplaceGroup(-134308976);
                        composerImpl7.endGroup(false);
                    }
                } else {
                    ((ComposerImpl7) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
