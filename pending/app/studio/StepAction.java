package app.studio;

/**
 * Zero-argument step change. Kinds 0 and 1 go through setWizardStep. Kinds 2, 3 and 5 to 8 pass
 * fixed values to l, and kind 4 and unknown kinds pass k() + 1.
 */
public final class StepAction implements ob.a_2 {
    public final int kind;
    public final e1.b1_2 stateHolder;

    public StepAction(e1.b1_2 intState, int i) {
        this.kind = i;
        this.stateHolder = intState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StudioActions.setWizardStep(this.stateHolder, 3);
                break;
            case 1:
                StudioActions.setWizardStep(this.stateHolder, 2);
                break;
            case 2:
                ((e1.h1_2) this.stateHolder).l(-1);
                break;
            case 3:
                ((e1.h1_2) this.stateHolder).l(4);
                break;
            case 4:
                e1.h1_2 intCell = (e1.h1_2) this.stateHolder;
                intCell.l(intCell.k() + 1);
                break;
            case 5:
                ((e1.h1_2) this.stateHolder).l(2);
                break;
            case 6:
                ((e1.h1_2) this.stateHolder).l(2);
                break;
            case 7:
                ((e1.h1_2) this.stateHolder).l(3);
                break;
            case 8:
                ((e1.h1_2) this.stateHolder).l(2);
                break;
            default:
                e1.h1_2 intCell2 = (e1.h1_2) this.stateHolder;
                intCell2.l(intCell2.k() + 1);
                break;
        }
        return bb.z_2.a;
    }
}
