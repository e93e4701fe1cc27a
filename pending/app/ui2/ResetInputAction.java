package app.ui2;

import app.studio.StudioUi;

public final class ResetInputAction implements ob.a_2 {

    public final int index;

    public final int mode;

    public final e1.c1_2 input;

    public ResetInputAction(int index, e1.c1_2 input, int mode) {

        this.index = index;

        this.mode = mode;

        this.input = input;

    }

    @Override
    public final Object invoke() {
        // The input is emptied before StudioUi.refresh, so the refresh already sees an empty
        // value.
        this.input.setValue("");
        StudioUi.refresh(this.index, this.mode);
        return bb.z_2.a;
    }
}
