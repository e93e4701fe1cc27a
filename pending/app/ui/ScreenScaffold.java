/*
 * Installs a screen's theme values as composition locals, then composes the given content inside
 * them. ScreenContentDefaults takes shapes from LocalShapes and the theme from the screenTheme
 * local, remaps its flag bits to ScreenContent's parameter layout, and delegates to ScreenContent.
 * Both functions register a restart block that captures their arguments, so the runtime can
 * recompose each one on its own.
 */
package app.ui;

import base.LazyFactory;
import graphics.Colors;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;
import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.Disposable;
import runtime.Provider;
import textinput.LocalTintState;
import textinput.TintState;

public abstract class ScreenScaffold {
    /**
     * Composition-local key that ScreenContent provides and ScreenContentDefaults reads back.
     */
    public static final CompositionLocalKey screenTheme;

    public static final void ScreenContent(ColorPalette colorPalette, ScreenTheme screenTheme, Shapes shapes, AppTypography appTypography, ComposableLambda composableLambda, Composer composer, int i) {
        int i2;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(904511636);
        // Each parameter owns a 3-bit slot in i. When the caller left a slot empty, changed()
        // picks 4 (changed) or 2 (same), shifted into that slot; for example, shapes gets 256 or
        // 128.
        if ((i & 6) == 0) {
            i2 = i | (composer2.changed(colorPalette) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer2.changed(screenTheme) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer2.changed(shapes) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer2.changed(appTypography) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer2.changedInstance(composableLambda) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 plus the low bit of each of the five slots, so the second argument is
        // false only when bit 0 is clear and all five parameters are marked unchanged (i2 & 9363
        // == 9362).
        if (composer2.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            composer2.startDefaults();
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            }
            composer2.endDefaults();
            Stroke createStroke = StrokeFactory.createStroke(0.0f, 7, 0, false);
            // The tint is remembered and rebuilt only on first composition or when
            // colorPalette.light changes; it pairs that colour with a copy of it at 0.4 alpha.
            long j = colorPalette.light;
            boolean colorChanged = composer2.changed(j);
            Object rememberedValue = composer2.rememberedValue();
            if (colorChanged || rememberedValue == ComposerEmpty.VALUE) {
                rememberedValue = new TintState(j, Colors.withAlpha(j, 0.4f));
                composer2.updateRememberedValue(rememberedValue);
            }
            // Palette, screen theme, shapes, remembered tint and typography are provided in one
            // call together with one more provider built from createStroke, so the content sees
            // all of them at once.
            Provider[] providerArr = {LocalColorScheme.key.provides(colorPalette), ScreenScaffold.screenTheme.provides(screenTheme), androidx.compose.foundation.c_2.a.a(createStroke), LocalShapes.key.provides(shapes), LocalTintState.key.provides((TintState) rememberedValue), LocalTypography.key.provides(appTypography)};
            ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambda(-1750539308, true, new TextEvent(1, appTypography, composableLambda), composer2);
            ComposeRuntime.provideValues(providerArr, composableLambda2, composer2, 56);
        } else {
            composer2.skipToGroupEnd();
        }
        Disposable endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the caller's original flags i, not i2, so a recomposition
            // repeats the same changed() checks.
            endRestartGroup.block = new ScreenContentUpdate(colorPalette, screenTheme, shapes, appTypography, composableLambda, i, 0);
        }
    }

    public static final void ScreenContentDefaults(ColorPalette colorPalette, Shapes shapes, AppTypography appTypography, ComposableLambda composableLambda, Composer composer, int i) {
        Shapes shapes2;
        int i2;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-449719819);
        if ((i & 6) == 0) {
            i2 = i | (composer2.changed(colorPalette) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // The shapes slot is set to 16 without calling changed(); only the other three
            // parameters are compared.
            i2 |= 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer2.changed(appTypography) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer2.changedInstance(composableLambda) ? 2048 : 1024;
        }
        if (composer2.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            composer2.startDefaults();
            // Shapes come from LocalShapes on first run or when defaults are invalid; otherwise
            // the shapes argument is kept.
            if ((i & 1) == 0 || composer2.getDefaultsInvalid()) {
                shapes2 = (Shapes) composer2.consume(LocalShapes.key);
            } else {
                composer2.skipToGroupEnd();
                shapes2 = shapes;
            }
            composer2.endDefaults();
            // the shapes slot (bits 4..6) is resolved above, so its flags are cleared
            int i3 = i2 & ~112;
            ScreenTheme screenTheme = (ScreenTheme) composer2.consume(ScreenScaffold.screenTheme);
            // Shifting by 3 moves typography's bits 7 to 9 into ScreenContent's slot at 10 to 12,
            // and content's bits 10 to 12 into 13 to 15, while colorPalette's bits 1 to 3 stay
            // put; for example, typography flag 128 becomes 1024. Bit 0 and the theme and shapes
            // slots end up zero, so ScreenContent checks those itself.
            int i4 = i3 << 3;
            i2 = (i3 & 14) | (i4 & 57344) | (i4 & 7168);
            ScreenContent(colorPalette, screenTheme, shapes2, appTypography, composableLambda, composer2, i2);
            // The resolved shapes are kept so that the restart block replays with them instead of
            // the argument.
            shapes = shapes2;
        } else {
            composer2.skipToGroupEnd();
        }
        Disposable endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenContentDefaultsUpdate(colorPalette, shapes, appTypography, composableLambda, i, 0);
        }
    }

    static {
        // One DefaultProviders instance is registered with LazyFactory, and a second one builds
        // the screenTheme key.
        LazyFactory.register(new DefaultProviders(7));
        DefaultProviders defaultProviders = new DefaultProviders(8);
        screenTheme = new CompositionLocalKey(defaultProviders);
    }
}
