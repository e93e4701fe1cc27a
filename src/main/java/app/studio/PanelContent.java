/*
 * Emits a column of action items for a Compose panel, choosing one of five fixed lists by kind.
 * invoke receives the column scope, the composer and the change flags. If the composer allows
 * skipping, it skips the whole group; otherwise it walks the chosen list in order. For each item
 * it remembers a Function0 object built from an integer and the shared handler, then passes that
 * object with a label to ActionComposables.ActionItem. The handler is the only value shared across
 * items, and the number and order of remembered slots for a given kind must stay the same from one
 * composition to the next.
 */
package app.studio;

import app.ui.SampleComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Scroll-column content; {@code kind} selects which set of action items is emitted. */
public final class PanelContent implements Function3 {
    /**
     * Values 0 to 3 each have their own list, and every other value, negatives included, uses the
     * default list.
     */
    public final int kind;
    /**
     * Captured by every action object built in invoke; composer.changed compares it with equals
     * against the value it last saw, so passing an unequal handler rebuilds every remembered
     * action in the list.
     */
    public final kotlin.jvm.functions.Function1 handler;

    /**
     * Both fields are final, so the list chosen and the handler captured stay fixed for the life
     * of the instance.
     */
    public PanelContent(int kind, kotlin.jvm.functions.Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    /**
     * Called by Compose as the column's content; every branch returns Unit.INSTANCE, whether the
     * items were emitted or skipped.
     */
    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        // Unboxes the change flags; a null value here would throw NullPointerException before any
        // branch runs.
        int flags = (Integer) changed;
        switch (kind) {
            case 0: {
                // Declared outside the if because it is assigned either a newly built object or
                // the value read back from the slot.
                Object firstAction;
                // Dereferences the scope so a null scope fails with NullPointerException before
                // anything is composed; the scope is not used otherwise.
                columnScope.getClass();
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The first argument is false only when the masked bits are exactly 16: flags 16
                // gives 16 & 0x11 = 16, so the composer may skip, while flags 17 gives 17 and
                // flags 0 gives 0, both true. The low bit goes in separately as the second
                // argument.
                if (!composerImpl.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // Leaves the items emitted last time in place, without rebuilding any action.
                    composerImpl.skipToGroupEnd();
                } else {
                    // Copied into a final local so the same reference is compared and captured for
                    // every item below.
                    final kotlin.jvm.functions.Function1 onSelect = this.handler;
                    // Each action is remembered and only rebuilt when the handler changes.
                    boolean isChanged = composerImpl.changed(onSelect);
                    // Compose matches changed and rememberedValue calls to slots by call position,
                    // so these calls must run in the same order and number on each composition of
                    // this kind, or an item would read another item's action.
                    Object remembered = composerImpl.rememberedValue();
                    // Sentinel returned by rememberedValue for a slot that was never written; it
                    // is fetched once and reused by every item check in this branch.
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // The empty check covers first composition, when the slot holds nothing yet,
                    // even if the handler compares as unchanged.
                    if (isChanged || remembered == empty) {
                        firstAction = new ComponentPreviewAction(10, onSelect);
                        // Writes the new object into the slot it was just read from, so the next
                        // composition finds it there.
                        composerImpl.updateRememberedValue(firstAction);
                    } else {
                        firstAction = remembered;
                    }
                    // Most items pass 0L where a colour value goes, then their label and the
                    // trailing arguments 384 and 2.
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) firstAction, 0L, ActionComposables.label1, composerImpl, 384, 2);
                    // Each later item repeats the same changed, rememberedValue and conditional
                    // update steps, so every item owns exactly one slot.
                    boolean isChanged2 = composerImpl.changed(onSelect);
                    Object remembered2 = composerImpl.rememberedValue();
                    if (isChanged2 || remembered2 == empty) {
                        // From here on the remembered variable is overwritten in place instead of
                        // using a separate result variable; the effect is the same as for the
                        // first item.
                        remembered2 = new ComponentPreviewAction(13, onSelect);
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered2, 0L, ActionComposables.label2, composerImpl, 384, 2);
                    boolean isChanged3 = composerImpl.changed(onSelect);
                    Object remembered3 = composerImpl.rememberedValue();
                    if (isChanged3 || remembered3 == empty) {
                        remembered3 = new ComponentPreviewAction(14, onSelect);
                        composerImpl.updateRememberedValue(remembered3);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered3, 0L, ActionComposables.label3, composerImpl, 384, 2);
                    boolean isChanged4 = composerImpl.changed(onSelect);
                    Object remembered4 = composerImpl.rememberedValue();
                    if (isChanged4 || remembered4 == empty) {
                        remembered4 = new ComponentPreviewAction(15, onSelect);
                        composerImpl.updateRememberedValue(remembered4);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered4, 0L, ActionComposables.label4, composerImpl, 384, 2);
                    boolean isChanged5 = composerImpl.changed(onSelect);
                    Object remembered5 = composerImpl.rememberedValue();
                    if (isChanged5 || remembered5 == empty) {
                        remembered5 = new ComponentPreviewAction(16, onSelect);
                        composerImpl.updateRememberedValue(remembered5);
                    }
                    // On screen, items follow the order of these calls, not the integer given to
                    // each constructor.
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered5, 0L, ActionComposables.label5, composerImpl, 384, 2);
                    boolean isChanged6 = composerImpl.changed(onSelect);
                    Object remembered6 = composerImpl.rememberedValue();
                    if (isChanged6 || remembered6 == empty) {
                        remembered6 = new ComponentPreviewAction(17, onSelect);
                        composerImpl.updateRememberedValue(remembered6);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered6, 0L, ActionComposables.label6, composerImpl, 384, 2);
                    boolean isChanged7 = composerImpl.changed(onSelect);
                    Object remembered7 = composerImpl.rememberedValue();
                    if (isChanged7 || remembered7 == empty) {
                        remembered7 = new ComponentPreviewAction(18, onSelect);
                        composerImpl.updateRememberedValue(remembered7);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered7, 0L, ActionComposables.label7, composerImpl, 384, 2);
                    boolean isChanged8 = composerImpl.changed(onSelect);
                    Object remembered8 = composerImpl.rememberedValue();
                    if (isChanged8 || remembered8 == empty) {
                        remembered8 = new ComponentPreviewAction(19, onSelect);
                        composerImpl.updateRememberedValue(remembered8);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered8, 0L, ActionComposables.label8, composerImpl, 384, 2);
                    boolean isChanged9 = composerImpl.changed(onSelect);
                    Object remembered9 = composerImpl.rememberedValue();
                    if (isChanged9 || remembered9 == empty) {
                        remembered9 = new ComponentPreviewAction(20, onSelect);
                        composerImpl.updateRememberedValue(remembered9);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered9, 0L, ActionComposables.label9, composerImpl, 384, 2);
                    boolean isChanged10 = composerImpl.changed(onSelect);
                    Object remembered10 = composerImpl.rememberedValue();
                    if (isChanged10 || remembered10 == empty) {
                        remembered10 = new ComponentPreviewAction(21, onSelect);
                        composerImpl.updateRememberedValue(remembered10);
                    }
                    // Unlike its neighbours, this item passes helpers.ColorHelpers.darkGray in
                    // place of 0L and uses trailing arguments 432 and 0 instead of 384 and 2.
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered10, helpers.ColorHelpers.darkGray, ActionComposables.label10, composerImpl, 432, 0);
                    boolean isChanged11 = composerImpl.changed(onSelect);
                    Object remembered11 = composerImpl.rememberedValue();
                    if (isChanged11 || remembered11 == empty) {
                        // The last two items take integers 11 and 12, so this list's integers run
                        // 10, 13 to 21, 11, 12.
                        remembered11 = new ComponentPreviewAction(11, onSelect);
                        composerImpl.updateRememberedValue(remembered11);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered11, 0L, ActionComposables.label11, composerImpl, 384, 2);
                    boolean isChanged12 = composerImpl.changed(onSelect);
                    Object remembered12 = composerImpl.rememberedValue();
                    if (isChanged12 || remembered12 == empty) {
                        remembered12 = new ComponentPreviewAction(12, onSelect);
                        composerImpl.updateRememberedValue(remembered12);
                    }
                    // Twelfth and final item for kind 0; a new item added after it needs its own
                    // full remember sequence before its ActionItem call.
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered12, 0L, ActionComposables.label12, composerImpl, 384, 2);
                }
                // Reached after either skipping or emitting; the return value carries no data.
                return Unit.INSTANCE;
            }
            // Eight items, each built as SampleComponents with integers 9 through 16 in order and
            // shown with label13 through label20.
            case 1: {
                Object firstAction;
                // Same null check on the scope as in the other branches.
                columnScope.getClass();
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
                // Same skip test as kind 0, using the same flag masks.
                if (!composerImpl2.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // Only this handler reference is captured; nothing from kind 0's list is
                    // shared, because each branch builds its own objects.
                    final kotlin.jvm.functions.Function1 onSelect2 = this.handler;
                    boolean isChanged = composerImpl2.changed(onSelect2);
                    Object remembered = composerImpl2.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (isChanged || remembered == empty) {
                        // This list builds SampleComponents rather than ComponentPreviewAction,
                        // using the same integer-and-handler constructor arguments.
                        firstAction = new SampleComponents(9, onSelect2);
                        composerImpl2.updateRememberedValue(firstAction);
                    } else {
                        firstAction = remembered;
                    }
                    // All eight items in this list pass 0L and the trailing arguments 384 and 2;
                    // none uses the darkGray value.
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) firstAction, 0L, ActionComposables.label13, composerImpl2, 384, 2);
                    boolean isChanged2 = composerImpl2.changed(onSelect2);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (isChanged2 || remembered2 == empty) {
                        remembered2 = new SampleComponents(10, onSelect2);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered2, 0L, ActionComposables.label14, composerImpl2, 384, 2);
                    boolean isChanged3 = composerImpl2.changed(onSelect2);
                    Object remembered3 = composerImpl2.rememberedValue();
                    if (isChanged3 || remembered3 == empty) {
                        remembered3 = new SampleComponents(11, onSelect2);
                        composerImpl2.updateRememberedValue(remembered3);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered3, 0L, ActionComposables.label15, composerImpl2, 384, 2);
                    boolean isChanged4 = composerImpl2.changed(onSelect2);
                    Object remembered4 = composerImpl2.rememberedValue();
                    if (isChanged4 || remembered4 == empty) {
                        remembered4 = new SampleComponents(12, onSelect2);
                        composerImpl2.updateRememberedValue(remembered4);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered4, 0L, ActionComposables.label16, composerImpl2, 384, 2);
                    boolean isChanged5 = composerImpl2.changed(onSelect2);
                    Object remembered5 = composerImpl2.rememberedValue();
                    if (isChanged5 || remembered5 == empty) {
                        remembered5 = new SampleComponents(13, onSelect2);
                        composerImpl2.updateRememberedValue(remembered5);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered5, 0L, ActionComposables.label17, composerImpl2, 384, 2);
                    boolean isChanged6 = composerImpl2.changed(onSelect2);
                    Object remembered6 = composerImpl2.rememberedValue();
                    if (isChanged6 || remembered6 == empty) {
                        remembered6 = new SampleComponents(14, onSelect2);
                        composerImpl2.updateRememberedValue(remembered6);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered6, 0L, ActionComposables.label18, composerImpl2, 384, 2);
                    boolean isChanged7 = composerImpl2.changed(onSelect2);
                    Object remembered7 = composerImpl2.rememberedValue();
                    if (isChanged7 || remembered7 == empty) {
                        remembered7 = new SampleComponents(15, onSelect2);
                        composerImpl2.updateRememberedValue(remembered7);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered7, 0L, ActionComposables.label19, composerImpl2, 384, 2);
                    boolean isChanged8 = composerImpl2.changed(onSelect2);
                    Object remembered8 = composerImpl2.rememberedValue();
                    if (isChanged8 || remembered8 == empty) {
                        remembered8 = new SampleComponents(16, onSelect2);
                        composerImpl2.updateRememberedValue(remembered8);
                    }
                    // Last item for kind 1; the branch then falls through to the Unit return
                    // below.
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered8, 0L, ActionComposables.label20, composerImpl2, 384, 2);
                }
                return Unit.INSTANCE;
            }
            // Fourteen items mixing three action types: one SampleComponents,
            // ComponentPreviewAction 1 to 9, two more SampleComponents, one ScreenSelectAction and
            // finally ComponentPreviewAction 0.
            case 2: {
                Object firstAction;
                columnScope.getClass();
                androidx.compose.runtime.Composer composerImpl3 = (androidx.compose.runtime.Composer) composer;
                if (!composerImpl3.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // The same handler is captured by every object below, whatever its action
                    // type.
                    final kotlin.jvm.functions.Function1 onSelect3 = this.handler;
                    boolean isChanged = composerImpl3.changed(onSelect3);
                    Object remembered = composerImpl3.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (isChanged || remembered == empty) {
                        // The first item takes SampleComponents with integer 26; other branches
                        // call the same constructor with different integers.
                        firstAction = new SampleComponents(26, onSelect3);
                        composerImpl3.updateRememberedValue(firstAction);
                    } else {
                        firstAction = remembered;
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) firstAction, 0L, ActionComposables.label21, composerImpl3, 384, 2);
                    boolean isChanged2 = composerImpl3.changed(onSelect3);
                    Object remembered2 = composerImpl3.rememberedValue();
                    if (isChanged2 || remembered2 == empty) {
                        // Items two to ten take ComponentPreviewAction with integers 1 through 9,
                        // in order.
                        remembered2 = new ComponentPreviewAction(1, onSelect3);
                        composerImpl3.updateRememberedValue(remembered2);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered2, 0L, ActionComposables.label22, composerImpl3, 384, 2);
                    boolean isChanged3 = composerImpl3.changed(onSelect3);
                    Object remembered3 = composerImpl3.rememberedValue();
                    if (isChanged3 || remembered3 == empty) {
                        remembered3 = new ComponentPreviewAction(2, onSelect3);
                        composerImpl3.updateRememberedValue(remembered3);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered3, 0L, ActionComposables.label23, composerImpl3, 384, 2);
                    boolean isChanged4 = composerImpl3.changed(onSelect3);
                    Object remembered4 = composerImpl3.rememberedValue();
                    if (isChanged4 || remembered4 == empty) {
                        remembered4 = new ComponentPreviewAction(3, onSelect3);
                        composerImpl3.updateRememberedValue(remembered4);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered4, 0L, ActionComposables.label24, composerImpl3, 384, 2);
                    boolean isChanged5 = composerImpl3.changed(onSelect3);
                    Object remembered5 = composerImpl3.rememberedValue();
                    if (isChanged5 || remembered5 == empty) {
                        remembered5 = new ComponentPreviewAction(4, onSelect3);
                        composerImpl3.updateRememberedValue(remembered5);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered5, 0L, ActionComposables.label25, composerImpl3, 384, 2);
                    boolean isChanged6 = composerImpl3.changed(onSelect3);
                    Object remembered6 = composerImpl3.rememberedValue();
                    if (isChanged6 || remembered6 == empty) {
                        remembered6 = new ComponentPreviewAction(5, onSelect3);
                        composerImpl3.updateRememberedValue(remembered6);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered6, 0L, ActionComposables.label26, composerImpl3, 384, 2);
                    boolean isChanged7 = composerImpl3.changed(onSelect3);
                    Object remembered7 = composerImpl3.rememberedValue();
                    if (isChanged7 || remembered7 == empty) {
                        remembered7 = new ComponentPreviewAction(6, onSelect3);
                        composerImpl3.updateRememberedValue(remembered7);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered7, 0L, ActionComposables.label27, composerImpl3, 384, 2);
                    boolean isChanged8 = composerImpl3.changed(onSelect3);
                    Object remembered8 = composerImpl3.rememberedValue();
                    if (isChanged8 || remembered8 == empty) {
                        remembered8 = new ComponentPreviewAction(7, onSelect3);
                        composerImpl3.updateRememberedValue(remembered8);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered8, 0L, ActionComposables.label28, composerImpl3, 384, 2);
                    boolean isChanged9 = composerImpl3.changed(onSelect3);
                    Object remembered9 = composerImpl3.rememberedValue();
                    if (isChanged9 || remembered9 == empty) {
                        remembered9 = new ComponentPreviewAction(8, onSelect3);
                        composerImpl3.updateRememberedValue(remembered9);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered9, 0L, ActionComposables.label29, composerImpl3, 384, 2);
                    boolean isChanged10 = composerImpl3.changed(onSelect3);
                    Object remembered10 = composerImpl3.rememberedValue();
                    if (isChanged10 || remembered10 == empty) {
                        remembered10 = new ComponentPreviewAction(9, onSelect3);
                        composerImpl3.updateRememberedValue(remembered10);
                    }
                    // Tenth item, closing the run of ComponentPreviewAction integers 1 to 9.
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered10, 0L, ActionComposables.label30, composerImpl3, 384, 2);
                    boolean isChanged11 = composerImpl3.changed(onSelect3);
                    Object remembered11 = composerImpl3.rememberedValue();
                    if (isChanged11 || remembered11 == empty) {
                        // Switches back to SampleComponents, here and in the next item, for
                        // integers 27 and 28.
                        remembered11 = new SampleComponents(27, onSelect3);
                        composerImpl3.updateRememberedValue(remembered11);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered11, 0L, ActionComposables.label31, composerImpl3, 384, 2);
                    boolean isChanged12 = composerImpl3.changed(onSelect3);
                    Object remembered12 = composerImpl3.rememberedValue();
                    if (isChanged12 || remembered12 == empty) {
                        remembered12 = new SampleComponents(28, onSelect3);
                        composerImpl3.updateRememberedValue(remembered12);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered12, 0L, ActionComposables.label32, composerImpl3, 384, 2);
                    boolean isChanged13 = composerImpl3.changed(onSelect3);
                    Object remembered13 = composerImpl3.rememberedValue();
                    if (isChanged13 || remembered13 == empty) {
                        // Only this list and the default list build a ScreenSelectAction; this one
                        // uses integer 1.
                        remembered13 = new ScreenSelectAction(1, onSelect3);
                        composerImpl3.updateRememberedValue(remembered13);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered13, 0L, ActionComposables.label33, composerImpl3, 384, 2);
                    boolean isChanged14 = composerImpl3.changed(onSelect3);
                    Object remembered14 = composerImpl3.rememberedValue();
                    if (isChanged14 || remembered14 == empty) {
                        // The final item uses ComponentPreviewAction with integer 0 and is placed
                        // last, even though its integer is the smallest in the list.
                        remembered14 = new ComponentPreviewAction(0, onSelect3);
                        composerImpl3.updateRememberedValue(remembered14);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered14, 0L, ActionComposables.label34, composerImpl3, 384, 2);
                }
                // Fourteen items have been emitted when this branch is not skipped.
                return Unit.INSTANCE;
            }
            // Nine items, all SampleComponents, with integers 17 through 25 and labels label35
            // through label43.
            case 3: {
                Object firstAction;
                columnScope.getClass();
                androidx.compose.runtime.Composer composerImpl4 = (androidx.compose.runtime.Composer) composer;
                if (!composerImpl4.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    final kotlin.jvm.functions.Function1 onSelect4 = this.handler;
                    boolean isChanged = composerImpl4.changed(onSelect4);
                    Object remembered = composerImpl4.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (isChanged || remembered == empty) {
                        // These integers follow directly on from kind 1's range, which ends at 16,
                        // and stop just before the 26 used first in kind 2.
                        firstAction = new SampleComponents(17, onSelect4);
                        composerImpl4.updateRememberedValue(firstAction);
                    } else {
                        firstAction = remembered;
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) firstAction, 0L, ActionComposables.label35, composerImpl4, 384, 2);
                    boolean isChanged2 = composerImpl4.changed(onSelect4);
                    Object remembered2 = composerImpl4.rememberedValue();
                    if (isChanged2 || remembered2 == empty) {
                        remembered2 = new SampleComponents(18, onSelect4);
                        composerImpl4.updateRememberedValue(remembered2);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered2, 0L, ActionComposables.label36, composerImpl4, 384, 2);
                    boolean isChanged3 = composerImpl4.changed(onSelect4);
                    Object remembered3 = composerImpl4.rememberedValue();
                    if (isChanged3 || remembered3 == empty) {
                        remembered3 = new SampleComponents(19, onSelect4);
                        composerImpl4.updateRememberedValue(remembered3);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered3, 0L, ActionComposables.label37, composerImpl4, 384, 2);
                    boolean isChanged4 = composerImpl4.changed(onSelect4);
                    Object remembered4 = composerImpl4.rememberedValue();
                    if (isChanged4 || remembered4 == empty) {
                        remembered4 = new SampleComponents(20, onSelect4);
                        composerImpl4.updateRememberedValue(remembered4);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered4, 0L, ActionComposables.label38, composerImpl4, 384, 2);
                    boolean isChanged5 = composerImpl4.changed(onSelect4);
                    Object remembered5 = composerImpl4.rememberedValue();
                    if (isChanged5 || remembered5 == empty) {
                        remembered5 = new SampleComponents(21, onSelect4);
                        composerImpl4.updateRememberedValue(remembered5);
                    }
                    // Fifth item; the remaining four continue the same ascending pattern up to
                    // integer 25.
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered5, 0L, ActionComposables.label39, composerImpl4, 384, 2);
                    boolean isChanged6 = composerImpl4.changed(onSelect4);
                    Object remembered6 = composerImpl4.rememberedValue();
                    if (isChanged6 || remembered6 == empty) {
                        remembered6 = new SampleComponents(22, onSelect4);
                        composerImpl4.updateRememberedValue(remembered6);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered6, 0L, ActionComposables.label40, composerImpl4, 384, 2);
                    boolean isChanged7 = composerImpl4.changed(onSelect4);
                    Object remembered7 = composerImpl4.rememberedValue();
                    if (isChanged7 || remembered7 == empty) {
                        remembered7 = new SampleComponents(23, onSelect4);
                        composerImpl4.updateRememberedValue(remembered7);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered7, 0L, ActionComposables.label41, composerImpl4, 384, 2);
                    boolean isChanged8 = composerImpl4.changed(onSelect4);
                    Object remembered8 = composerImpl4.rememberedValue();
                    if (isChanged8 || remembered8 == empty) {
                        remembered8 = new SampleComponents(24, onSelect4);
                        composerImpl4.updateRememberedValue(remembered8);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered8, 0L, ActionComposables.label42, composerImpl4, 384, 2);
                    boolean isChanged9 = composerImpl4.changed(onSelect4);
                    Object remembered9 = composerImpl4.rememberedValue();
                    if (isChanged9 || remembered9 == empty) {
                        remembered9 = new SampleComponents(25, onSelect4);
                        composerImpl4.updateRememberedValue(remembered9);
                    }
                    // Ninth and last item of kind 3.
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered9, 0L, ActionComposables.label43, composerImpl4, 384, 2);
                }
                // Same Unit return as the other branches once the list is done or skipped.
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 3 reaches this list of nine items.
            default: {
                Object firstAction;
                columnScope.getClass();
                androidx.compose.runtime.Composer composerImpl5 = (androidx.compose.runtime.Composer) composer;
                if (!composerImpl5.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    final kotlin.jvm.functions.Function1 onSelect5 = this.handler;
                    boolean isChanged = composerImpl5.changed(onSelect5);
                    Object remembered = composerImpl5.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (isChanged || remembered == empty) {
                        // Eight ComponentPreviewAction items with integers 22 through 29,
                        // continuing after the 21 used in kind 0.
                        firstAction = new ComponentPreviewAction(22, onSelect5);
                        composerImpl5.updateRememberedValue(firstAction);
                    } else {
                        firstAction = remembered;
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) firstAction, 0L, ActionComposables.label44, composerImpl5, 384, 2);
                    boolean isChanged2 = composerImpl5.changed(onSelect5);
                    Object remembered2 = composerImpl5.rememberedValue();
                    if (isChanged2 || remembered2 == empty) {
                        remembered2 = new ComponentPreviewAction(23, onSelect5);
                        composerImpl5.updateRememberedValue(remembered2);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered2, 0L, ActionComposables.label45, composerImpl5, 384, 2);
                    boolean isChanged3 = composerImpl5.changed(onSelect5);
                    Object remembered3 = composerImpl5.rememberedValue();
                    if (isChanged3 || remembered3 == empty) {
                        remembered3 = new ComponentPreviewAction(24, onSelect5);
                        composerImpl5.updateRememberedValue(remembered3);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered3, 0L, ActionComposables.label46, composerImpl5, 384, 2);
                    boolean isChanged4 = composerImpl5.changed(onSelect5);
                    Object remembered4 = composerImpl5.rememberedValue();
                    if (isChanged4 || remembered4 == empty) {
                        remembered4 = new ComponentPreviewAction(25, onSelect5);
                        composerImpl5.updateRememberedValue(remembered4);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered4, 0L, ActionComposables.label47, composerImpl5, 384, 2);
                    boolean isChanged5 = composerImpl5.changed(onSelect5);
                    Object remembered5 = composerImpl5.rememberedValue();
                    if (isChanged5 || remembered5 == empty) {
                        remembered5 = new ComponentPreviewAction(26, onSelect5);
                        composerImpl5.updateRememberedValue(remembered5);
                    }
                    // Fifth item, with integer 26, which kind 2 also passes, but to
                    // SampleComponents rather than ComponentPreviewAction.
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered5, 0L, ActionComposables.label48, composerImpl5, 384, 2);
                    boolean isChanged6 = composerImpl5.changed(onSelect5);
                    Object remembered6 = composerImpl5.rememberedValue();
                    if (isChanged6 || remembered6 == empty) {
                        remembered6 = new ComponentPreviewAction(27, onSelect5);
                        composerImpl5.updateRememberedValue(remembered6);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered6, 0L, ActionComposables.label49, composerImpl5, 384, 2);
                    boolean isChanged7 = composerImpl5.changed(onSelect5);
                    Object remembered7 = composerImpl5.rememberedValue();
                    if (isChanged7 || remembered7 == empty) {
                        remembered7 = new ComponentPreviewAction(28, onSelect5);
                        composerImpl5.updateRememberedValue(remembered7);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered7, 0L, ActionComposables.label50, composerImpl5, 384, 2);
                    boolean isChanged8 = composerImpl5.changed(onSelect5);
                    Object remembered8 = composerImpl5.rememberedValue();
                    if (isChanged8 || remembered8 == empty) {
                        remembered8 = new ComponentPreviewAction(29, onSelect5);
                        composerImpl5.updateRememberedValue(remembered8);
                    }
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered8, 0L, ActionComposables.label51, composerImpl5, 384, 2);
                    boolean isChanged9 = composerImpl5.changed(onSelect5);
                    Object remembered9 = composerImpl5.rememberedValue();
                    if (isChanged9 || remembered9 == empty) {
                        // Closes the list with ScreenSelectAction integer 0, where kind 2 uses
                        // integer 1.
                        remembered9 = new ScreenSelectAction(0, onSelect5);
                        composerImpl5.updateRememberedValue(remembered9);
                    }
                    // Ninth and final item, emitted with 0L and the usual trailing arguments 384
                    // and 2.
                    ActionComposables.ActionItem((kotlin.jvm.functions.Function0) remembered9, 0L, ActionComposables.label52, composerImpl5, 384, 2);
                }
                // Returned both after skipping and after emitting the nine items.
                return Unit.INSTANCE;
            }
        }
    }
}
