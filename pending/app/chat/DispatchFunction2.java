/*
 * Turns a captured int and a case number into a two-argument callback that takes a Composer and a
 * boxed Integer and calls one PageEditorsKt or SecretChatUtils render function with that int. The
 * constructor fixes both fields, and each invoke switches on caseIndex alone to choose the
 * function. Cases 0 and 1 only null-check the Integer and pass b_2.A(1) on as the second argument.
 * Every later case reads the Integer's low bits, lets ComposerImpl.R decide whether to call its
 * function or skipToGroupEnd, and passes 0. Every path returns Unit.INSTANCE.
 */
package app.chat;

import app.editor.PageEditorsKt;
import bb.Unit;
import e1.Composer;
import e1.ComposerImpl;
import e1.b_2;
import ob.Function2;

/**
 * Many case numbers lead to the same call. renderHeaderEditor serves 3, 6, 9, 11, 18, 21 and 24;
 * renderIconBlock serves 4, 7, 10, 12, 19, 22 and 25; renderInputBlock serves 5, 8, 13, 20, 23 and
 * 26. Editing one of those cases leaves its twins unchanged, so each must be edited on its own.
 */
public final class DispatchFunction2 implements Function2 {
    /**
     * Selects the branch in invoke. Numbers 0 to 28 each have their own case. Any other number,
     * including 29, negatives and larger values, falls to the default, which calls
     * renderItemBlock.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument to whichever render function the case picks; invoke
     * reads it nowhere else and never changes it.
     */
    public final int value;

    /**
     * Takes value first and caseIndex second, the reverse of the field order. Swapping the
     * arguments still compiles but picks the wrong function: new DispatchFunction2(5, 14) calls
     * renderButtonBlock with 5, while new DispatchFunction2(14, 5) calls renderInputBlock with 14.
     */
    public DispatchFunction2(int value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Copied into a local before the switch; the field is final, so the choice is the same on
        // every call to this instance.
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerObj;
        Integer changedBox = (Integer) changedObj;
        // Each case renders one composable for the captured value.
        switch (caseIndex) {
            case 0:
                {
                    // Throws NullPointerException when the Integer is null. Otherwise its value is
                    // never read, and the second argument comes from b_2.A(1).
                    changedBox.getClass();
                    int flag = b_2.A(1);
                    // Unlike the later cases, this call is not gated on R and has no
                    // skipToGroupEnd branch, so GroupSettingsScreen is called on every invocation.
                    SecretChatUtils.GroupSettingsScreen(value, flag, composer);
                    // Leaves the switch with break instead of returning, so control reaches the
                    // shared return at the end of invoke, which yields the same Unit.INSTANCE.
                    break;
                }
            case 1:
                {
                    changedBox.getClass();
                    int flag = b_2.A(1);
                    // Same shape as case 0 but calls renderSliderBlock. Case 16 calls the same
                    // function with a literal 0 as its second argument and gates the call on R.
                    PageEditorsKt.renderSliderBlock(value, flag, composer);
                    break;
                }
            case 2:
                {
                    // Unboxing a null Integer throws NullPointerException here, before any call is
                    // made.
                    int changed = changedBox;
                    // False only when the two low bits equal 2. For example, changed 2 or 6 gives
                    // false, and 0, 1 or 3 gives true. The same test repeats in every case below.
                    boolean validFlags = (changed & 3) != 2;
                    // Keeps only bit 0, so changed 3 gives 1 and changed 6 gives 0; this value and
                    // validFlags are the two inputs to R.
                    int flag = changed & 1;
                    // A Composer of any other class throws ClassCastException here. The cast is
                    // needed because R and skipToGroupEnd are called on ComposerImpl.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When R returns true, the editor is called with 0 as its second argument.
                    // When it returns false, skipToGroupEnd runs instead and no render function is
                    // called.
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderPreviewEditor(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    // Returns directly, so the shared return after the switch is reached only from
                    // cases 0 and 1.
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // First of seven cases that reach renderHeaderEditor. The bit test and the
                        // skip path are identical to case 2.
                        PageEditorsKt.renderHeaderEditor(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // First of seven cases that reach renderIconBlock.
                        PageEditorsKt.renderIconBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // First of six cases that reach renderInputBlock.
                        PageEditorsKt.renderInputBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // Identical in effect to case 3.
                        PageEditorsKt.renderHeaderEditor(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // Identical in effect to case 4.
                        PageEditorsKt.renderIconBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // Identical in effect to case 5.
                        PageEditorsKt.renderInputBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderHeaderEditor(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderIconBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // Repeats case 3, even though the neighbouring cases 12 and 13 break the
                        // three-step header, icon, input order.
                        PageEditorsKt.renderHeaderEditor(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderIconBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderInputBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // The only case that calls renderButtonBlock.
                        PageEditorsKt.renderButtonBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // The only case that calls renderBlock.
                        PageEditorsKt.renderBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // Passes 0 where case 1 passes b_2.A(1), and only this path to
                        // renderSliderBlock consults R and can skip.
                        PageEditorsKt.renderSliderBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // The only case that calls renderHeaderBlock, which differs from the
                        // renderHeaderEditor used by cases 3, 6 and others.
                        PageEditorsKt.renderHeaderBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // From here to case 26, the cases repeat the header, icon, input cycle
                        // from case 3.
                        PageEditorsKt.renderHeaderEditor(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderIconBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderInputBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderHeaderEditor(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderIconBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderInputBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderHeaderEditor(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderIconBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        PageEditorsKt.renderInputBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // The only case that calls renderTagBlock.
                        PageEditorsKt.renderTagBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // The only case that calls renderRowBlock.
                        PageEditorsKt.renderRowBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = changedBox;
                    boolean validFlags = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        // Handles 29 and every number not matched above, so a bad caseIndex still
                        // calls renderItemBlock instead of failing.
                        PageEditorsKt.renderItemBlock(value, 0, composerImpl);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
        // Reached only through the break in cases 0 and 1.
        return Unit.INSTANCE;
    }

    // The middle argument is ignored.
    public DispatchFunction2(int value, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }
}
