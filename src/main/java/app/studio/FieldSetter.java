/*
 * Writes an incoming value into one MutableState, converting it according to kind. Kinds 0, 2, 4
 * to 8, 13, 14, 16, 18, 19, 21 and 25 store the string as given. Kinds 17, 20, 22 and 23 store it
 * trimmed. Kind 24 parses it into a Boolean. Kinds 1, 3, 9 to 12, 15, 26 to 28, and any other
 * kind, expect a Boolean and store it. One instance binds one state and one kind, so the caller
 * must pair each kind with the input type its field produces.
 */
package app.studio;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class FieldSetter implements Function1 {
    public final int kind;
    public final MutableState state;

    /**
     * The state comes first and the kind second.
     */
    public FieldSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // Each string branch throws NullPointerException on null input before the state is
                // touched.
                str.getClass();
                this.state.setValue(str);
                return Unit.INSTANCE;
            case 1:
                // Each Boolean branch unboxes and reboxes the input: null throws
                // NullPointerException and a non-Boolean throws ClassCastException, in both cases
                // leaving the state unchanged.
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                str2.getClass();
                this.state.setValue(str2);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                String str3 = (String) obj;
                str3.getClass();
                this.state.setValue(str3);
                return Unit.INSTANCE;
            case 5:
                String str4 = (String) obj;
                str4.getClass();
                this.state.setValue(str4);
                return Unit.INSTANCE;
            case 6:
                String str5 = (String) obj;
                str5.getClass();
                this.state.setValue(str5);
                return Unit.INSTANCE;
            case 7:
                String str6 = (String) obj;
                str6.getClass();
                this.state.setValue(str6);
                return Unit.INSTANCE;
            case 8:
                String str7 = (String) obj;
                str7.getClass();
                this.state.setValue(str7);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 13:
                String str8 = (String) obj;
                str8.getClass();
                this.state.setValue(str8);
                return Unit.INSTANCE;
            case 14:
                String str9 = (String) obj;
                str9.getClass();
                this.state.setValue(str9);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 16:
                String str10 = (String) obj;
                str10.getClass();
                this.state.setValue(str10);
                return Unit.INSTANCE;
            case 17:
                String str11 = (String) obj;
                str11.getClass();
                // Kotlin's trim returns a CharSequence, hence the toString; leading and trailing
                // whitespace is dropped, so "  abc \n" is stored as "abc".
                this.state.setValue(StringsKt.trim(str11).toString());
                return Unit.INSTANCE;
            case 18:
                String str12 = (String) obj;
                str12.getClass();
                this.state.setValue(str12);
                return Unit.INSTANCE;
            case 19:
                String str13 = (String) obj;
                str13.getClass();
                this.state.setValue(str13);
                return Unit.INSTANCE;
            case 20:
                String str14 = (String) obj;
                str14.getClass();
                this.state.setValue(StringsKt.trim(str14).toString());
                return Unit.INSTANCE;
            case 21:
                String str15 = (String) obj;
                str15.getClass();
                this.state.setValue(str15);
                return Unit.INSTANCE;
            case 22:
                String str16 = (String) obj;
                str16.getClass();
                this.state.setValue(StringsKt.trim(str16).toString());
                return Unit.INSTANCE;
            case 23:
                String str17 = (String) obj;
                str17.getClass();
                this.state.setValue(StringsKt.trim(str17).toString());
                return Unit.INSTANCE;
            case 24:
                String str18 = (String) obj;
                str18.getClass();
                // parseBoolean yields true only for "true" in any letter case, so "TRUE" gives
                // true while "yes", "1" and "" all give false.
                this.state.setValue(Boolean.valueOf(Boolean.parseBoolean(str18)));
                return Unit.INSTANCE;
            case 25:
                String str19 = (String) obj;
                str19.getClass();
                this.state.setValue(str19);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 28 lands here and must be given a Boolean.
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
