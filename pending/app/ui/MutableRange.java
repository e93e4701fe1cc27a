package app.ui;

import android.view.View;

public final class MutableRange {
    public final int kind;
    public int start;
    public int end;

    public MutableRange(int start, int end, int i) {
        this.kind = i;
        this.start = start;
        this.end = end;
    }

    /**
     * Maps end, not start, to a code. Any unlisted value gives 0.
     */
    public int getInputType() {
        switch (this.end) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    /**
     * start and end stay 0 until they are set.
     */
    public MutableRange(int i) {
        this.kind = i;
    }

    /**
     * Stores the view's left in start and its top in end.
     */
    public void captureBounds(v6.p0_2 holder) {
        View view = holder.a;
        this.start = view.getLeft();
        this.end = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public String toString() {
        // Only kind 3 prints the fields, for example MutableRange(start=1, end=5).
        switch (this.kind) {
            case 3:
                return TextUtil.appendIntChar(new StringBuilder("MutableRange(start=").append(this.start).append(", end="), this.end, ')');
            default:
                return super.toString();
        }
    }
}
