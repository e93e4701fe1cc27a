/*
 * Value object holding four edge spacings and a gap, with equals and hashCode over all five
 * floats.
 */
package app.ui;


public final class Spacing {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final float gap;

    public Spacing(float start, float top, float end, float bottom, float gap) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.gap = gap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof Spacing)) return false;
        Spacing that = (Spacing) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        return Float.compare(start, that.start) == 0
                && Float.compare(top, that.top) == 0
                && Float.compare(end, that.end) == 0
                && Float.compare(bottom, that.bottom) == 0
                && Float.compare(gap, that.gap) == 0;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the fields in declaration order. Float.hashCode agrees with
        // Float.compare, so equal objects hash alike.
        int result = Float.hashCode(start) * 31;
        result = (Float.hashCode(top) + result) * 31;
        result = (Float.hashCode(end) + result) * 31;
        result = (Float.hashCode(bottom) + result) * 31;
        return Float.hashCode(gap) + result;
    }
}
