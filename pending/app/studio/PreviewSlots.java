/*
 * Supplies thirty small composable bodies behind one three-argument function, with the branch
 * fixed by the index given at construction. The second argument is cast to ComposerImpl and the
 * third unboxed as the change flags; every branch passes the low flag bit and a masked test to
 * shouldExecute, then either runs its body or calls skipToGroupEnd. The bodies draw a named icon,
 * a literal or localized text, a styled block or paragraph in the current color palette, or an
 * input preview with a sample label or value, and each path returns Unit.INSTANCE.
 */
package app.studio;

import app.theme.AppTexts;
import app.ui.ColorPalette;
import app.ui.LocalColorScheme;

import androidx.compose.foundation.layout.FillElement;

import app.ui.ComposerImpl;
import app.ui.CompositionLocal;
import app.ui2.StringResources;
import app.ui2.StudioComposables;

import base.Unit;
import draw.Clipping;
import functions.ComposableFunction3;
import modifier.EmptyModifier;
import modifier.Modifier;
import shape.Corner;
import shape.CornerShape;
import shape.CornerShapes;

public final class PreviewSlots implements ComposableFunction3 {
    /**
     * Indexes 0 to 28 each have their own body; any other value, negative ones included, falls to
     * the default branch.
     */
    public final int index;

    public PreviewSlots(int i) {
        this.index = i;
    }

    /**
     * Casting happens inside each case, so a second argument that is not a ComposerImpl, or a
     * third that is not an Integer, throws when the branch runs; a null third argument fails on
     * unboxing before shouldExecute is reached.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each index renders the content of a different preview slot.
        switch (this.index) {
            case 0:
                ComposerImpl $composer = (ComposerImpl) obj2;
                int i = (Integer) obj3;
                // The second test is false only when bit 4 is set and bit 0 is clear: flags 16
                // give 16 & 17 = 16, so false, while 17 gives 17 and 0 gives 0, both true. The
                // answer of shouldExecute picks between the body and skipToGroupEnd, and the same
                // test opens every branch.
                if ($composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    // AppIcon takes the two ints 40 and 54, then the composer, then the icon name
                    // as one string; the other icon branches repeat this form.
                    StringResources.AppIcon(40, 54, $composer, "bi bi-browser-chrome");
                    return Unit.INSTANCE;
                }
                // On the skip path nothing is drawn, yet the branch still returns Unit.INSTANCE
                // just like the drawing path.
                $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                ComposerImpl $composer2 = (ComposerImpl) obj2;
                int i2 = (Integer) obj3;
                if ($composer2.shouldExecute(i2 & 1, (i2 & 17) != 16)) {
                    StringResources.AppIcon(40, 54, $composer2, "bi bi-play-btn");
                    return Unit.INSTANCE;
                }
                $composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                ComposerImpl $composer3 = (ComposerImpl) obj2;
                int i3 = (Integer) obj3;
                if ($composer3.shouldExecute(i3 & 1, (i3 & 17) != 16)) {
                    // AppText gets the literal, then 0L, zeros and nulls for the parameters in
                    // between, the composer, and the trailing values 6 and 254, a form the other
                    // literal-text branches repeat.
                    StudioComposables.AppText("{ Box }", 0L, 0, null, 0, null, 0, 0, $composer3, 6, 254);
                    return Unit.INSTANCE;
                }
                $composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                ComposerImpl $composer4 = (ComposerImpl) obj2;
                int i4 = (Integer) obj3;
                if ($composer4.shouldExecute(i4 & 1, (i4 & 17) != 16)) {
                    StudioComposables.AppText("{ Col }", 0L, 0, null, 0, null, 0, 0, $composer4, 6, 254);
                    return Unit.INSTANCE;
                }
                $composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            case 4:
                ComposerImpl $composer5 = (ComposerImpl) obj2;
                int i5 = (Integer) obj3;
                if (!$composer5.shouldExecute(i5 & 1, (i5 & 17) != 16)) {
                    $composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 5:
                ComposerImpl $composer6 = (ComposerImpl) obj2;
                int i6 = (Integer) obj3;
                if ($composer6.shouldExecute(i6 & 1, (i6 & 17) != 16)) {
                    StudioComposables.AppText("{ Row }", 0L, 0, null, 0, null, 0, 0, $composer6, 6, 254);
                    return Unit.INSTANCE;
                }
                $composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            case 6:
                ComposerImpl $composer7 = (ComposerImpl) obj2;
                int i7 = (Integer) obj3;
                if ($composer7.shouldExecute(i7 & 1, (i7 & 17) != 16)) {
                    StringResources.AppIcon(40, 54, $composer7, "bi bi-emoji-smile");
                    return Unit.INSTANCE;
                }
                $composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                ComposerImpl $composer8 = (ComposerImpl) obj2;
                int i8 = (Integer) obj3;
                if ($composer8.shouldExecute(i8 & 1, (i8 & 17) != 16)) {
                    // Index 7 is the only icon branch that passes 25 instead of 40 as the first
                    // int; the 54 stays the same.
                    StringResources.AppIcon(25, 54, $composer8, "bi bi-arrow-left");
                    return Unit.INSTANCE;
                }
                $composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            case 8:
                ComposerImpl $composer9 = (ComposerImpl) obj2;
                int i9 = (Integer) obj3;
                if ($composer9.shouldExecute(i9 & 1, (i9 & 17) != 16)) {
                    StringResources.AppIcon(40, 54, $composer9, "bi bi-emoji-smile-fill");
                    return Unit.INSTANCE;
                }
                $composer9.skipToGroupEnd();
                return Unit.INSTANCE;
            case 9:
                ComposerImpl $composer10 = (ComposerImpl) obj2;
                int i10 = (Integer) obj3;
                if ($composer10.shouldExecute(i10 & 1, (i10 & 17) != 16)) {
                    StringResources.AppIcon(40, 54, $composer10, "bi bi-list");
                    return Unit.INSTANCE;
                }
                $composer10.skipToGroupEnd();
                return Unit.INSTANCE;
            case 10:
                ComposerImpl $composer11 = (ComposerImpl) obj2;
                int i11 = (Integer) obj3;
                if ($composer11.shouldExecute(i11 & 1, (i11 & 17) != 16)) {
                    StringResources.AppIcon(40, 54, $composer11, "bi bi-view-list");
                    return Unit.INSTANCE;
                }
                $composer11.skipToGroupEnd();
                return Unit.INSTANCE;
            case 11:
                ComposerImpl $composer12 = (ComposerImpl) obj2;
                int i12 = (Integer) obj3;
                if ($composer12.shouldExecute(i12 & 1, (i12 & 17) != 16)) {
                    StringResources.AppIcon(40, 54, $composer12, "bi bi-layout-sidebar");
                    return Unit.INSTANCE;
                }
                $composer12.skipToGroupEnd();
                return Unit.INSTANCE;
            case 12:
                ComposerImpl $composer13 = (ComposerImpl) obj2;
                int i13 = (Integer) obj3;
                if ($composer13.shouldExecute(i13 & 1, (i13 & 17) != 16)) {
                    StringResources.AppIcon(40, 54, $composer13, "bi bi-sliders");
                    return Unit.INSTANCE;
                }
                $composer13.skipToGroupEnd();
                return Unit.INSTANCE;
            case 13:
                ComposerImpl $composer14 = (ComposerImpl) obj2;
                int i14 = (Integer) obj3;
                if ($composer14.shouldExecute(i14 & 1, (i14 & 17) != 16)) {
                    // Same icon name as index 12 with :primary appended, passed to AppIcon as a
                    // single string.
                    StringResources.AppIcon(40, 54, $composer14, "bi bi-sliders:primary");
                    return Unit.INSTANCE;
                }
                $composer14.skipToGroupEnd();
                return Unit.INSTANCE;
            case 14:
                ComposerImpl $composer15 = (ComposerImpl) obj2;
                int i15 = (Integer) obj3;
                if ($composer15.shouldExecute(i15 & 1, (i15 & 17) != 16)) {
                    // Builds the modifier in steps: the shared FillElement from d_2.a, then c_2.l
                    // with spacing 10 in its first and third float slots, zeros in the others and
                    // a trailing 10, then d_2.d with spacing again, and finally a clip.
                    FillElement fill = androidx.compose.foundation.layout.d_2.a;
                    float spacing = 10;
                    Modifier padded = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.c_2.l(fill,
                            spacing, 0.0F, spacing, 0.0F, 10), spacing);
                    CornerShape defaultShape = CornerShapes.DEFAULT;
                    // One Corner built from 0 is reused for all four corners, so the clip shape
                    // has the same corner on every side.
                    Corner corner = new Corner(0);
                    Modifier clipped = Clipping.clip(padded, new CornerShape(corner, corner, corner, corner));
                    // The current ColorPalette is read through consume on the composer, and its
                    // text and background fields go to AppTexts.block along with 0, 0.0F, the
                    // composer, 0 and 24.
                    CompositionLocal colorScheme = LocalColorScheme.current;
                    AppTexts.block(clipped, ((ColorPalette) $composer15.consume(colorScheme)).text, ((ColorPalette) $composer15.consume(colorScheme)).background, 0, 0.0F, $composer15, 0, 24);
                    return Unit.INSTANCE;
                }
                $composer15.skipToGroupEnd();
                return Unit.INSTANCE;
            case 15:
                ComposerImpl $composer16 = (ComposerImpl) obj2;
                int i16 = (Integer) obj3;
                if ($composer16.shouldExecute(i16 & 1, (i16 & 17) != 16)) {
                    // The text is whatever StringResources.localized returns for the
                    // @content_elements key; this branch and the @form_elements branch pass 0 in
                    // the flag slot where literal texts pass 6.
                    StudioComposables.AppText(StringResources.localized("@content_elements"), 0L, 0, null, 0, null, 0, 0, $composer16, 0, 254);
                    return Unit.INSTANCE;
                }
                $composer16.skipToGroupEnd();
                return Unit.INSTANCE;
            case 16:
                ComposerImpl $composer17 = (ComposerImpl) obj2;
                int i17 = (Integer) obj3;
                if ($composer17.shouldExecute(i17 & 1, (i17 & 17) != 16)) {
                    CompositionLocal colors = LocalColorScheme.current;
                    // Text and background colors come from two reads of the same palette; the
                    // paragraph gets the d_2.j modifier built from EmptyModifier.INSTANCE and 50,
                    // the value 5 between the two colors, and trailing values 390 and 48.
                    long textColor = ((ColorPalette) $composer17.consume(colors)).text;
                    long background = ((ColorPalette) $composer17.consume(colors)).background;
                    AppTexts.paragraph(androidx.compose.foundation.layout.d_2.j(EmptyModifier.INSTANCE, 50), textColor, 5, background, 0, 0.0F, $composer17, 390, 48);
                    return Unit.INSTANCE;
                }
                $composer17.skipToGroupEnd();
                return Unit.INSTANCE;
            case 17:
                ComposerImpl $composer18 = (ComposerImpl) obj2;
                int i18 = (Integer) obj3;
                if ($composer18.shouldExecute(i18 & 1, (i18 & 17) != 16)) {
                    StudioComposables.AppText(StringResources.localized("@form_elements"), 0L, 0, null, 0, null, 0, 0, $composer18, 0, 254);
                    return Unit.INSTANCE;
                }
                $composer18.skipToGroupEnd();
                return Unit.INSTANCE;
            case 18:
                ComposerImpl $composer19 = (ComposerImpl) obj2;
                int i19 = (Integer) obj3;
                // Input-preview branches test the negation and return early on the skip path, then
                // draw after the if; the flag test itself matches every other branch.
                if (!$composer19.shouldExecute(i19 & 1, (i19 & 17) != 16)) {
                    $composer19.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // InputPreview gets two ints, the composer and the label; branches that pass a
                // localized key such as @text use 0 as the first int.
                StudioScreens.InputPreview(0, 0, $composer19, StringResources.localized("@text"));
                return Unit.INSTANCE;
            case 19:
                ComposerImpl $composer20 = (ComposerImpl) obj2;
                int i20 = (Integer) obj3;
                if ($composer20.shouldExecute(i20 & 1, (i20 & 17) != 16)) {
                    // Unlike the other AppText calls, this one passes a modifier in the sixth
                    // slot, c_2.l on EmptyModifier.INSTANCE with 20 in the third float slot and 11
                    // trailing, and its trailing values are 196608 and 222 instead of a flag and
                    // 254.
                    StudioComposables.AppText(StringResources.localized("@back"), 0L, 0, null, 0,
                            androidx.compose.foundation.layout.c_2.l(EmptyModifier.INSTANCE, 0.0F, 0.0F, 20, 0.0F, 11), 0, 0, $composer20,
                            196608, 222);
                    return Unit.INSTANCE;
                }
                $composer20.skipToGroupEnd();
                return Unit.INSTANCE;
            case 20:
                ComposerImpl $composer21 = (ComposerImpl) obj2;
                int i21 = (Integer) obj3;
                if (!$composer21.shouldExecute(i21 & 1, (i21 & 17) != 16)) {
                    $composer21.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same form as index 18 with the @postal key; indexes 21, 22 and 25 follow with
                // @name, @url and @email.
                StudioScreens.InputPreview(0, 0, $composer21, StringResources.localized("@postal"));
                return Unit.INSTANCE;
            case 21:
                ComposerImpl $composer22 = (ComposerImpl) obj2;
                int i22 = (Integer) obj3;
                if (!$composer22.shouldExecute(i22 & 1, (i22 & 17) != 16)) {
                    $composer22.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                StudioScreens.InputPreview(0, 0, $composer22, StringResources.localized("@name"));
                return Unit.INSTANCE;
            case 22:
                ComposerImpl $composer23 = (ComposerImpl) obj2;
                int i23 = (Integer) obj3;
                if (!$composer23.shouldExecute(i23 & 1, (i23 & 17) != 16)) {
                    $composer23.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                StudioScreens.InputPreview(0, 0, $composer23, StringResources.localized("@url"));
                return Unit.INSTANCE;
            case 23:
                ComposerImpl $composer24 = (ComposerImpl) obj2;
                int i24 = (Integer) obj3;
                if (!$composer24.shouldExecute(i24 & 1, (i24 & 17) != 16)) {
                    $composer24.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Literal samples, here 1234 and below -1234, ***A, **34 and 12:34, pass 6 as the
                // first int instead of 0.
                StudioScreens.InputPreview(6, 0, $composer24, "1234");
                return Unit.INSTANCE;
            case 24:
                ComposerImpl $composer25 = (ComposerImpl) obj2;
                int i25 = (Integer) obj3;
                if (!$composer25.shouldExecute(i25 & 1, (i25 & 17) != 16)) {
                    $composer25.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                StudioScreens.InputPreview(6, 0, $composer25, "-1234");
                return Unit.INSTANCE;
            case 25:
                ComposerImpl $composer26 = (ComposerImpl) obj2;
                int i26 = (Integer) obj3;
                if (!$composer26.shouldExecute(i26 & 1, (i26 & 17) != 16)) {
                    $composer26.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                StudioScreens.InputPreview(0, 0, $composer26, StringResources.localized("@email"));
                return Unit.INSTANCE;
            case 26:
                ComposerImpl $composer27 = (ComposerImpl) obj2;
                int i27 = (Integer) obj3;
                if ($composer27.shouldExecute(i27 & 1, (i27 & 17) != 16)) {
                    // Index 26 sits among the input previews but draws a literal Aa through
                    // AppText with 6 and 254, like the other literal-text branches.
                    StudioComposables.AppText("Aa", 0L, 0, null, 0, null, 0, 0, $composer27, 6, 254);
                    return Unit.INSTANCE;
                }
                $composer27.skipToGroupEnd();
                return Unit.INSTANCE;
            case 27:
                ComposerImpl $composer28 = (ComposerImpl) obj2;
                int i28 = (Integer) obj3;
                if (!$composer28.shouldExecute(i28 & 1, (i28 & 17) != 16)) {
                    $composer28.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The starred samples ***A and **34 are passed as plain literal strings, the same
                // way as the numeric ones.
                StudioScreens.InputPreview(6, 0, $composer28, "***A");
                return Unit.INSTANCE;
            case 28:
                ComposerImpl $composer29 = (ComposerImpl) obj2;
                int i29 = (Integer) obj3;
                if (!$composer29.shouldExecute(i29 & 1, (i29 & 17) != 16)) {
                    $composer29.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                StudioScreens.InputPreview(6, 0, $composer29, "**34");
                return Unit.INSTANCE;
            // Reached by any index other than 0 to 28, including 29 and negative values, and shows
            // the 12:34 sample.
            default:
                ComposerImpl $composer30 = (ComposerImpl) obj2;
                int i30 = (Integer) obj3;
                if (!$composer30.shouldExecute(i30 & 1, (i30 & 17) != 16)) {
                    $composer30.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                StudioScreens.InputPreview(6, 0, $composer30, "12:34");
                return Unit.INSTANCE;
        }
    }
}
