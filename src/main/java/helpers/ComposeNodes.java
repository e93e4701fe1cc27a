package helpers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * What the app's decompiled Kotlin lambdas use when they emit a layout node by hand (the inline
 * body of Column, Row and Box, as the compiler leaves it) and Kotlin source can't reach, because
 * the libraries keep it internal: the layout node's factory and setters, the measure policies of
 * Column, Row and Box, the modifier materializer and the colour-scheme local. It also holds the two
 * steps the code runs through R8 outlines: Updater.set (write a node property when it changed) and
 * the composite-key-hash write. Java sees the libraries' internal members as public, so each one
 * here is the library's own member.
 */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    /** The layout node's factory (ComposeUiNode.Constructor), for Composer.createNode. */
    @SuppressWarnings("unchecked")
    public static Function0<Object> constructor() {
        return (Function0<Object>) (Function0<?>) ComposeUiNode.Companion.getConstructor();
    }

    /** ComposeUiNode.SetMeasurePolicy. */
    public static Function2<Object, Object, Unit> setMeasurePolicy() {
        return erase(ComposeUiNode.Companion.getSetMeasurePolicy());
    }

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static Function2<Object, Object, Unit> setCompositionLocals() {
        return erase(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    }

    /** ComposeUiNode.SetCompositeKeyHash. */
    public static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return erase(ComposeUiNode.Companion.getSetCompositeKeyHash());
    }

    /** ComposeUiNode.SetModifier. */
    public static Function2<Object, Object, Unit> setModifier() {
        return erase(ComposeUiNode.Companion.getSetModifier());
    }

    @SuppressWarnings("unchecked")
    private static Function2<Object, Object, Unit> erase(Function2<?, ?, Unit> setter) {
        return (Function2<Object, Object, Unit>) setter;
    }

    /**
     * Updater.set: when the node is new or [value] differs from the one remembered for it, remembers
     * [value] and applies [setter] with it to the node being composed.
     */
    public static void set(Composer composer, Object value, Function2<Object, Object, Unit> setter) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /**
     * The composite-key-hash write of a node (the caller has checked that the node is new or the
     * remembered hash differs): remembers [keyHash] and applies [setter] with [value].
     */
    public static void setKeyHash(int keyHash, Composer composer, int value, Function2<Object, Object, Unit> setter) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, setter);
    }

    /** The modifier with its composed parts resolved for this composer (ComposedModifierKt.materializeModifier). */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The composition locals current at this point of the composition. */
    public static CompositionLocalMap locals(Composer composer) {
        return composer.getCurrentCompositionLocalMap();
    }

    /** The measure policy of a Column with these arrangement and alignment (ColumnKt.columnMeasurePolicy). */
    public static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** The measure policy of a Row with these arrangement and alignment (RowKt.rowMeasurePolicy). */
    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** The measure policy of a Box with this content alignment (BoxKt.maybeCachedBoxMeasurePolicy). */
    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The local that MaterialTheme provides its colour scheme through (LocalColorScheme). */
    public static ProvidableCompositionLocal<ColorScheme> colorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }

    // Steps of the listing editors' lambdas (app.chat.FormSection, app.ui2.ListingScreenContent).

    /** A Spacer with [modifier] (SpacerKt.Spacer), emitted with the caller's composer. */
    public static void spacer(Composer composer, Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * The R8 outline of an empty replace group followed by a state reset: opens and closes the group
     * [key], then sets [state] to [value].
     */
    @SuppressWarnings("unchecked")
    public static void groupAndReset(Composer composer, int key, boolean unused, androidx.compose.runtime.MutableState state, Object value) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        state.setValue(value);
    }

    /** A composable lambda of [block], remembered at this point of the composition (rememberComposableLambda). */
    public static androidx.compose.runtime.internal.ComposableLambda lambda(int key, boolean tracked, Object block, Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, 0);
    }

    /** The BoxScope that Box hands its content (BoxScopeInstance). */
    public static androidx.compose.foundation.layout.BoxScope boxScope() {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
    }

    /** [modifier] with a share [weight] of a Row's free width (RowScopeInstance.weight, filling it). */
    public static Modifier weight(Modifier modifier, float weight) {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /** A scroll state remembered at this point of the composition (ScrollKt.rememberScrollState, from 0). */
    public static androidx.compose.foundation.ScrollState scrollState(Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
