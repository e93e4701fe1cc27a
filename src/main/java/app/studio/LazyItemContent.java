/*
 * Renders one row of a Compose lazy list. For the index it is given, it fetches the item from the
 * captured list, builds a 200 by 200 modifier and picks a border color by comparing the index with
 * the shared selected-index state. It then emits a bordered card whose inner content is another
 * lambda built from the same index, state and item. The variant fixed at construction chooses the
 * item type and the inner lambda across nine branches, 0 to 7 plus a default. Every branch first
 * folds the caller's change flags into a dirty mask and skips its body when nothing changed.
 */
package app.studio;

import app.ui2.AppType;
import app.ui2.AppUtils;
import app.ui2.WebRouteLambda;
import java.util.List;

public final class LazyItemContent implements kotlin.jvm.functions.Function4 {
    /**
     * Chooses the switch branch in invoke. Values 0 to 7 have their own cases; any other value,
     * negatives included, falls to the default ReleaseCard branch.
     */
    public final int variant;
    /**
     * Read by position with get(index), so its elements must have the type the variant casts to:
     * StudioCard for 0, 1, 3 and 7, AppType for 2, and ReleaseCard for 4, 5, 6 and the default. A
     * mismatch throws ClassCastException, and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public final List $items;
    /**
     * The same state object is handed to every inner lambda. Only the card whose index equals its
     * value gets the primary border, so a value that matches no row, such as -1, leaves every card
     * secondary.
     */
    public final androidx.compose.runtime.MutableIntState $selectedIndex;

    /**
     * The parameter order differs from the field order: selectedIndex comes before items.
     */
    public LazyItemContent(int variant, androidx.compose.runtime.MutableIntState selectedIndex, List items) {
        this.variant = variant;
        this.$items = items;
        this.$selectedIndex = selectedIndex;
    }

    // Draws one outlined card per list item; the selected card gets a highlighted border.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four arguments are the LazyItemScope, the row index as a Number, the Composer and
        // the caller's changed flags as a Number. This is the shape a Compose lazy items content
        // lambda has once compiled.
        switch (variant) {
            case 0 -> {
                // Each case unpacks the same four arguments, and each cast throws
                // ClassCastException if the caller passes anything else.
                androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty;
                // Bits 1 and 2 of $changed carry what the caller already knows about the scope.
                // Only when both are 0 does the code ask the composer, adding 4 when the scope
                // changed and 2 when it is the same.
                if (($changed & 6) == 0) {
                    $dirty = (((androidx.compose.runtime.Composer) $composer).changed($this$items) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                // Bits 4 and 5 play the same role for index, shifted by three places: 32 for
                // changed, 16 for same. Example: with $changed 0 and neither argument changed,
                // $dirty becomes 2 | 16 = 18.
                if (($changed & 0x30) == 0) {
                    $dirty |= ((androidx.compose.runtime.Composer) $composer).changed(index) ? 32 : 16;
                }
                // 0x93 keeps the bits worth 1, 2, 16 and 128, and 146 means the bits worth 2, 16
                // and 128 are set and the bit worth 1 is clear. For the example above, 18 & 0x93
                // is 18, so shouldRun is true. A caller passing $changed 146 leaves $dirty at 146,
                // because both flag tests find bits already set, so shouldRun is false.
                boolean shouldRun = ($dirty & 0x93) != 146;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) $composer;
                // shouldExecute receives the skip test and bit 0 of $dirty and decides whether to
                // run. When it returns false, skipToGroupEnd skips this group and keeps what was
                // emitted before.
                if (composerImpl.shouldExecute(shouldRun, $dirty & 1)) {
                    // This cast is why $items must hold StudioCard for this variant and have more
                    // elements than the largest index requested.
                    StudioCard item = (StudioCard) this.$items.get(index);
                    // Each card sits in its own replace group with a fixed key, and every key in
                    // this file appears only once. Each startReplaceGroup must stay paired with
                    // its endReplaceGroup.
                    composerImpl.startReplaceGroup(1810329220);
                    float size = 200;
                    // Width and height both receive the same value, 200, so each card is square.
                    androidx.compose.ui.Modifier modifier = helpers.StudioLayouts.height(helpers.StudioLayouts.width(androidx.compose.ui.Modifier.Companion,
                            size), size);
                    float borderWidth = 1;
                    androidx.compose.runtime.MutableIntState selectedIndex = this.$selectedIndex;
                    long borderColor;
                    // Reading the state during composition ties this row to the selection, so
                    // changing the selected index recomposes it. Example: with selection 2, row 2
                    // gets the primary color and rows 0, 1 and 3 get the secondary one.
                    if (selectedIndex.getIntValue() == index) {
                        // The two color branches open groups with different keys, so a change of
                        // selection replaces one group with the other rather than matching slots
                        // across branches.
                        composerImpl.startReplaceGroup(-1742709772);
                        borderColor = helpers.ColorHelpers.primary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1742707306);
                        borderColor = helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    }
                    // The same radius shapes both the border and the card, so the outline follows
                    // the card's corners.
                    float cornerRadius = 20;
                    // The card's content comes from helpers.ComposeNodes.lambda, given a fixed key
                    // and a TileLambda that receives the same index, selection state and item,
                    // plus variant 0.
                    helpers.StudioLayouts.card(helpers.StudioLayouts.border(modifier, borderWidth, borderColor, helpers.StudioLayouts.roundedShape(cornerRadius)), helpers.StudioLayouts.roundedShape(cornerRadius),
                            helpers.StudioLayouts.cardColors(helpers.ColorHelpers.surface(composerImpl.consume(helpers.ComposeNodes.colorScheme())), composerImpl, 24576), null,
                            helpers.ComposeNodes.lambda(-583269441, true, new TileLambda(index, selectedIndex, item, 0), composerImpl), composerImpl, 196608, 24);
                    // Closes the outer group opened for this card, whichever color branch ran.
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                // Every branch returns Unit, because the function type returns an Object and this
                // composable has no result.
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                // Same flag handling and layout as variant 0. Only the group keys and the
                // TileLambda variant, 1, differ.
                androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty;
                if (($changed & 6) == 0) {
                    $dirty = (((androidx.compose.runtime.Composer) $composer).changed($this$items) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                if (($changed & 0x30) == 0) {
                    $dirty |= ((androidx.compose.runtime.Composer) $composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = ($dirty & 0x93) != 146;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) $composer;
                if (composerImpl.shouldExecute(shouldRun, $dirty & 1)) {
                    // StudioCard again, so an AppType or ReleaseCard list given to variant 1 fails
                    // this cast.
                    StudioCard item = (StudioCard) this.$items.get(index);
                    composerImpl.startReplaceGroup(-1379672654);
                    float size = 200;
                    androidx.compose.ui.Modifier modifier = helpers.StudioLayouts.height(helpers.StudioLayouts.width(androidx.compose.ui.Modifier.Companion,
                            size), size);
                    float borderWidth = 1;
                    androidx.compose.runtime.MutableIntState selectedIndex = this.$selectedIndex;
                    long borderColor;
                    if (selectedIndex.getIntValue() == index) {
                        composerImpl.startReplaceGroup(-1568517266);
                        borderColor = helpers.ColorHelpers.primary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1568514544);
                        borderColor = helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    }
                    float cornerRadius = 20;
                    helpers.StudioLayouts.card(helpers.StudioLayouts.border(modifier, borderWidth, borderColor, helpers.StudioLayouts.roundedShape(cornerRadius)), helpers.StudioLayouts.roundedShape(cornerRadius),
                            helpers.StudioLayouts.cardColors(helpers.ColorHelpers.surface(composerImpl.consume(helpers.ComposeNodes.colorScheme())), composerImpl, 24576), null,
                            helpers.ComposeNodes.lambda(363672597, true, new TileLambda(index, selectedIndex, item, 1), composerImpl), composerImpl, 196608, 24);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                // Variant 2 is the only one over AppType items, and the only one whose inner
                // content is a WebRouteLambda.
                androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty;
                if (($changed & 6) == 0) {
                    $dirty = (((androidx.compose.runtime.Composer) $composer).changed($this$items) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                if (($changed & 0x30) == 0) {
                    $dirty |= ((androidx.compose.runtime.Composer) $composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = ($dirty & 0x93) != 146;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) $composer;
                if (composerImpl.shouldExecute(shouldRun, $dirty & 1)) {
                    // Cast to AppType, so the list captured for this variant must hold AppType
                    // values.
                    AppType item = (AppType) this.$items.get(index);
                    composerImpl.startReplaceGroup(-548184554);
                    float size = 200;
                    androidx.compose.ui.Modifier modifier = helpers.StudioLayouts.height(helpers.StudioLayouts.width(androidx.compose.ui.Modifier.Companion,
                            size), size);
                    float borderWidth = 1;
                    androidx.compose.runtime.MutableIntState selectedIndex = this.$selectedIndex;
                    long borderColor;
                    if (selectedIndex.getIntValue() == index) {
                        composerImpl.startReplaceGroup(1921988264);
                        borderColor = helpers.ColorHelpers.primary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1921990986);
                        borderColor = helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    }
                    float cornerRadius = 20;
                    helpers.StudioLayouts.card(helpers.StudioLayouts.border(modifier, borderWidth, borderColor, helpers.StudioLayouts.roundedShape(cornerRadius)), helpers.StudioLayouts.roundedShape(cornerRadius),
                            helpers.StudioLayouts.cardColors(helpers.ColorHelpers.surface(composerImpl.consume(helpers.ComposeNodes.colorScheme())), composerImpl, 24576), null,
                            helpers.ComposeNodes.lambda(428128467, true, new WebRouteLambda(index, 1, selectedIndex, item), composerImpl), composerImpl, 196608, 24);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                // A StudioCard row like variants 0 and 1, differing only in its keys and in
                // TileLambda variant 2.
                androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty;
                if (($changed & 6) == 0) {
                    $dirty = (((androidx.compose.runtime.Composer) $composer).changed($this$items) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                if (($changed & 0x30) == 0) {
                    $dirty |= ((androidx.compose.runtime.Composer) $composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = ($dirty & 0x93) != 146;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) $composer;
                if (composerImpl.shouldExecute(shouldRun, $dirty & 1)) {
                    StudioCard item = (StudioCard) this.$items.get(index);
                    composerImpl.startReplaceGroup(588957989);
                    float size = 200;
                    androidx.compose.ui.Modifier modifier = helpers.StudioLayouts.height(helpers.StudioLayouts.width(androidx.compose.ui.Modifier.Companion,
                            size), size);
                    float borderWidth = 1;
                    androidx.compose.runtime.MutableIntState selectedIndex = this.$selectedIndex;
                    long borderColor;
                    if (selectedIndex.getIntValue() == index) {
                        composerImpl.startReplaceGroup(1404480419);
                        borderColor = helpers.ColorHelpers.primary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1404483013);
                        borderColor = helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    }
                    float cornerRadius = 20;
                    helpers.StudioLayouts.card(helpers.StudioLayouts.border(modifier, borderWidth, borderColor, helpers.StudioLayouts.roundedShape(cornerRadius)), helpers.StudioLayouts.roundedShape(cornerRadius),
                            helpers.StudioLayouts.cardColors(helpers.ColorHelpers.surface(composerImpl.consume(helpers.ComposeNodes.colorScheme())), composerImpl, 24576), null,
                            helpers.ComposeNodes.lambda(-285740114, true, new TileLambda(index, selectedIndex, item, 2), composerImpl), composerImpl, 196608, 24);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4 -> {
                // Variants 4, 5, 6 and the default render ReleaseCard items and pass them to
                // AppItemContent with variants 0, 1, 2 and 3 respectively.
                androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty;
                if (($changed & 6) == 0) {
                    $dirty = (((androidx.compose.runtime.Composer) $composer).changed($this$items) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                if (($changed & 0x30) == 0) {
                    $dirty |= ((androidx.compose.runtime.Composer) $composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = ($dirty & 0x93) != 146;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) $composer;
                if (composerImpl.shouldExecute(shouldRun, $dirty & 1)) {
                    // An index beyond the list size throws here, before any replace group for the
                    // card is opened.
                    ReleaseCard item = (ReleaseCard) this.$items.get(index);
                    composerImpl.startReplaceGroup(-1738674488);
                    float size = 200;
                    androidx.compose.ui.Modifier modifier = helpers.StudioLayouts.height(helpers.StudioLayouts.width(androidx.compose.ui.Modifier.Companion,
                            size), size);
                    float borderWidth = 1;
                    androidx.compose.runtime.MutableIntState selectedIndex = this.$selectedIndex;
                    long borderColor;
                    // Same color rule as the StudioCard rows: primary for the selected index and
                    // secondary for every other row.
                    if (selectedIndex.getIntValue() == index) {
                        composerImpl.startReplaceGroup(913755361);
                        borderColor = helpers.ColorHelpers.primary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(913758467);
                        borderColor = helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    }
                    float cornerRadius = 20;
                    helpers.StudioLayouts.card(helpers.StudioLayouts.border(modifier, borderWidth, borderColor, helpers.StudioLayouts.roundedShape(cornerRadius)), helpers.StudioLayouts.roundedShape(cornerRadius),
                            helpers.StudioLayouts.cardColors(helpers.ColorHelpers.surface(composerImpl.consume(helpers.ComposeNodes.colorScheme())), composerImpl, 24576), null,
                            helpers.ComposeNodes.lambda(-1012128632, true, new AppItemContent(index, selectedIndex, item, 0), composerImpl), composerImpl, 196608, 24);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5 -> {
                // Identical to variant 4 except for the group keys and AppItemContent variant 1.
                androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty;
                if (($changed & 6) == 0) {
                    $dirty = (((androidx.compose.runtime.Composer) $composer).changed($this$items) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                if (($changed & 0x30) == 0) {
                    $dirty |= ((androidx.compose.runtime.Composer) $composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = ($dirty & 0x93) != 146;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) $composer;
                if (composerImpl.shouldExecute(shouldRun, $dirty & 1)) {
                    ReleaseCard item = (ReleaseCard) this.$items.get(index);
                    composerImpl.startReplaceGroup(-590453082);
                    float size = 200;
                    androidx.compose.ui.Modifier modifier = helpers.StudioLayouts.height(helpers.StudioLayouts.width(androidx.compose.ui.Modifier.Companion,
                            size), size);
                    float borderWidth = 1;
                    androidx.compose.runtime.MutableIntState selectedIndex = this.$selectedIndex;
                    long borderColor;
                    if (selectedIndex.getIntValue() == index) {
                        composerImpl.startReplaceGroup(-1404510093);
                        borderColor = helpers.ColorHelpers.primary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1404506987);
                        borderColor = helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    }
                    float cornerRadius = 20;
                    helpers.StudioLayouts.card(helpers.StudioLayouts.border(modifier, borderWidth, borderColor, helpers.StudioLayouts.roundedShape(cornerRadius)), helpers.StudioLayouts.roundedShape(cornerRadius),
                            helpers.StudioLayouts.cardColors(helpers.ColorHelpers.surface(composerImpl.consume(helpers.ComposeNodes.colorScheme())), composerImpl, 24576), null,
                            helpers.ComposeNodes.lambda(-138168418, true, new AppItemContent(index, selectedIndex, item, 1), composerImpl), composerImpl, 196608, 24);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6 -> {
                // Variant 6 differs from the others in how it picks colors: it looks them up by
                // name through AppUtils.colorByName instead of reading the color scheme directly.
                androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty;
                if (($changed & 6) == 0) {
                    $dirty = (((androidx.compose.runtime.Composer) $composer).changed($this$items) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                if (($changed & 0x30) == 0) {
                    $dirty |= ((androidx.compose.runtime.Composer) $composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = ($dirty & 0x93) != 146;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) $composer;
                if (composerImpl.shouldExecute(shouldRun, $dirty & 1)) {
                    ReleaseCard item = (ReleaseCard) this.$items.get(index);
                    composerImpl.startReplaceGroup(1453710666);
                    float size = 200;
                    androidx.compose.ui.Modifier modifier = helpers.StudioLayouts.height(helpers.StudioLayouts.width(androidx.compose.ui.Modifier.Companion,
                            size), size);
                    float borderWidth = 1;
                    androidx.compose.runtime.MutableIntState selectedIndex = this.$selectedIndex;
                    // Inside each branch only the name is chosen; the lookup after the branches is
                    // shared.
                    String colorName;
                    if (selectedIndex.getIntValue() == index) {
                        composerImpl.startReplaceGroup(739639525);
                        colorName = "primary";
                    } else {
                        composerImpl.startReplaceGroup(739640421);
                        colorName = "secondary";
                    }
                    // colorByName runs inside whichever branch group was opened, and the single
                    // endReplaceGroup below closes that group. So both paths still open and close
                    // exactly one inner group, unlike the other cases, which close inside each
                    // branch.
                    long primary = AppUtils.colorByName(colorName, 0L, composerImpl, 2);
                    composerImpl.endReplaceGroup();
                    float cornerRadius = 20;
                    helpers.StudioLayouts.card(helpers.StudioLayouts.border(modifier, borderWidth, primary, helpers.StudioLayouts.roundedShape(cornerRadius)), helpers.StudioLayouts.roundedShape(cornerRadius),
                            helpers.StudioLayouts.cardColors(AppUtils.colorByName("surface", 0L, composerImpl, 2), composerImpl, 24576), null,
                            helpers.ComposeNodes.lambda(1102430912, true, new AppItemContent(index, selectedIndex, item, 2), composerImpl), composerImpl, 196608, 24);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7 -> {
                // The fourth StudioCard variant, with TileLambda variant 3. Its flag handling,
                // sizes and colors match case 0.
                androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty;
                if (($changed & 6) == 0) {
                    $dirty = (((androidx.compose.runtime.Composer) $composer).changed($this$items) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                if (($changed & 0x30) == 0) {
                    $dirty |= ((androidx.compose.runtime.Composer) $composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = ($dirty & 0x93) != 146;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) $composer;
                if (composerImpl.shouldExecute(shouldRun, $dirty & 1)) {
                    StudioCard item = (StudioCard) this.$items.get(index);
                    composerImpl.startReplaceGroup(-513703827);
                    float size = 200;
                    androidx.compose.ui.Modifier modifier = helpers.StudioLayouts.height(helpers.StudioLayouts.width(androidx.compose.ui.Modifier.Companion,
                            size), size);
                    float borderWidth = 1;
                    androidx.compose.runtime.MutableIntState selectedIndex = this.$selectedIndex;
                    long borderColor;
                    if (selectedIndex.getIntValue() == index) {
                        composerImpl.startReplaceGroup(1368909939);
                        borderColor = helpers.ColorHelpers.primary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1368912405);
                        borderColor = helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    }
                    float cornerRadius = 20;
                    helpers.StudioLayouts.card(helpers.StudioLayouts.border(modifier, borderWidth, borderColor, helpers.StudioLayouts.roundedShape(cornerRadius)), helpers.StudioLayouts.roundedShape(cornerRadius),
                            helpers.StudioLayouts.cardColors(helpers.ColorHelpers.surface(composerImpl.consume(helpers.ComposeNodes.colorScheme())), composerImpl, 24576), null,
                            helpers.ComposeNodes.lambda(-1607963362, true, new TileLambda(index, selectedIndex, item, 3), composerImpl), composerImpl, 196608, 24);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                // Reached by any variant outside 0 to 7. It treats the items as ReleaseCard and
                // uses AppItemContent variant 3.
                androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                int $dirty;
                if (($changed & 6) == 0) {
                    $dirty = (((androidx.compose.runtime.Composer) $composer).changed($this$items) ? 4 : 2) | $changed;
                } else {
                    $dirty = $changed;
                }
                if (($changed & 0x30) == 0) {
                    $dirty |= ((androidx.compose.runtime.Composer) $composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = ($dirty & 0x93) != 146;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) $composer;
                if (composerImpl.shouldExecute(shouldRun, $dirty & 1)) {
                    // A list of another type, given with an unlisted variant number, fails this
                    // cast instead of falling back to another branch.
                    ReleaseCard item = (ReleaseCard) this.$items.get(index);
                    composerImpl.startReplaceGroup(1985997018);
                    float size = 200;
                    androidx.compose.ui.Modifier modifier = helpers.StudioLayouts.height(helpers.StudioLayouts.width(androidx.compose.ui.Modifier.Companion,
                            size), size);
                    float borderWidth = 1;
                    androidx.compose.runtime.MutableIntState selectedIndex = this.$selectedIndex;
                    long borderColor;
                    if (selectedIndex.getIntValue() == index) {
                        composerImpl.startReplaceGroup(1310997619);
                        borderColor = helpers.ColorHelpers.primary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1311000085);
                        borderColor = helpers.ColorHelpers.secondary(composerImpl.consume(helpers.ComposeNodes.colorScheme()));
                        composerImpl.endReplaceGroup();
                    }
                    float cornerRadius = 20;
                    helpers.StudioLayouts.card(helpers.StudioLayouts.border(modifier, borderWidth, borderColor, helpers.StudioLayouts.roundedShape(cornerRadius)), helpers.StudioLayouts.roundedShape(cornerRadius),
                            helpers.StudioLayouts.cardColors(helpers.ColorHelpers.surface(composerImpl.consume(helpers.ComposeNodes.colorScheme())), composerImpl, 24576), null,
                            helpers.ComposeNodes.lambda(456654746, true, new AppItemContent(index, selectedIndex, item, 3), composerImpl), composerImpl, 196608, 24);
                    composerImpl.endReplaceGroup();
                } else {
                    // Skipping leaves the card emitted earlier for this row in place.
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
