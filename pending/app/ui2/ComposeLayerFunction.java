/*
 * Defers one of three composable calls until the Compose runtime invokes this object with a
 * Composer and an Integer, then returns Unit. The variant field chooses the target: 0 calls
 * AppComponents.wrapContent, 1 calls ActionComposables.actionRow, and any other value calls
 * AppScreens.MarkdownPageContent. Each target is fed from the four stored ints and the stored
 * function.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.studio.ActionComposables;
import app.studio.AppScreens;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLayerFunction implements Function2 {
    public final int variant;
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    /**
     * Held as a plain Function and cast at invoke time to the type the variant expects (m1.c_2,
     * Function0 or Function1), so a mismatched pairing throws ClassCastException.
     */
    public final Function function;

    /**
     * Always selects variant 2, so the Function1 it takes matches the cast made in the default
     * branch.
     */
    public ComposeLayerFunction(int i, int i2, int i3, int i4, Function1 function1, int i5) {
        this.variant = 2;
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.fourth = i4;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m1.c_2 content = (m1.c_2) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AppComponents.wrapContent(this.first, this.second, content, composer, e1.b_2.A(this.third | 1), this.fourth);
                break;
            case 1:
                Function0 action = (Function0) this.function;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ActionComposables.actionRow(this.first, this.second, action, composer2, e1.b_2.A(this.third | 1), this.fourth);
                break;
            default:
                Function1 callback = (Function1) this.function;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other two paths, all four ints go in as data, and the flag argument
                // is built from 1 rather than from third.
                AppScreens.MarkdownPageContent(this.first, this.second, this.third, this.fourth, callback, composer3, e1.b_2.A(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposeLayerFunction(int i, int i2, Function function, int i3, int i4, int i5) {
        this.variant = i5;
        this.first = i;
        this.second = i2;
        this.function = function;
        this.third = i3;
        this.fourth = i4;
    }
}
