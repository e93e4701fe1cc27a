package app.studio;

/**
 * Zero-argument action chosen by actionIndex. Indices 0 to 22 and any unknown index store an empty
 * string. Indices 23, 24, 26, 27 and 28 store fixed words, and 25 flips a Boolean.
 */
public final class ClearFieldAction implements ob.a_2 {
    public final int actionIndex;
    public final e1.c1_2 fieldState;

    public ClearFieldAction(e1.c1_2 mutableState, int i) {
        this.actionIndex = i;
        this.fieldState = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.actionIndex;
        Object obj = this.fieldState;
        bb.z_2 unit = bb.z_2.a;
        switch (i) {
            case 0:
                ((e1.c1_2) obj).setValue("");
                break;
            case 1:
                ((e1.c1_2) obj).setValue("");
                break;
            case 2:
                ((e1.c1_2) obj).setValue("");
                break;
            case 3:
                ((e1.c1_2) obj).setValue("");
                break;
            case 4:
                ((e1.c1_2) obj).setValue("");
                break;
            case 5:
                ((e1.c1_2) obj).setValue("");
                break;
            case 6:
                ((e1.c1_2) obj).setValue("");
                break;
            case 7:
                ((e1.c1_2) obj).setValue("");
                break;
            case 8:
                ((e1.c1_2) obj).setValue("");
                break;
            case 9:
                ((e1.c1_2) obj).setValue("");
                break;
            case 10:
                ((e1.c1_2) obj).setValue("");
                break;
            case 11:
                ((e1.c1_2) obj).setValue("");
                break;
            case 12:
                ((e1.c1_2) obj).setValue("");
                break;
            case 13:
                ((e1.c1_2) obj).setValue("");
                break;
            case 14:
                ((e1.c1_2) obj).setValue("");
                break;
            case 15:
                ((e1.c1_2) obj).setValue("");
                break;
            case 16:
                ((e1.c1_2) obj).setValue("");
                break;
            case 17:
                ((e1.c1_2) obj).setValue("");
                break;
            case 18:
                ((e1.c1_2) obj).setValue("");
                break;
            case 19:
                ((e1.c1_2) obj).setValue("");
                break;
            case 20:
                ((e1.c1_2) obj).setValue("");
                break;
            case 21:
                ((e1.c1_2) obj).setValue("");
                break;
            case 22:
                ((e1.c1_2) obj).setValue("");
                break;
            case 23:
                ((e1.c1_2) obj).setValue("new");
                break;
            case 24:
                ((e1.c1_2) obj).setValue("view");
                break;
            case 25:
                // Index 25 needs the state to hold a non-null Boolean. A String there throws
                // ClassCastException and null throws NullPointerException.
                e1.c1_2 mutableState = (e1.c1_2) obj;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 26:
                ((e1.c1_2) obj).setValue("key");
                break;
            case 27:
                ((e1.c1_2) obj).setValue("nick");
                break;
            case 28:
                ((e1.c1_2) obj).setValue("set");
                break;
            // Indices outside 0 to 28, negatives included, land here and clear the field like 0 to
            // 22.
            default:
                ((e1.c1_2) obj).setValue("");
                break;
        }
        return unit;
    }
}
