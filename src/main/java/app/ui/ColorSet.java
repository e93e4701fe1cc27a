/*
 * Immutable set of six packed color values with value equality. equals compares each field through
 * ColorHelpers.equal, and hashCode combines the fields in the same order.
 */
package app.ui;

import helpers.ColorHelpers;
import helpers.HashHelpers;

public final class ColorSet {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long surface;
    public final long onSurface;
    public final long outline;

    public ColorSet(long primary, long secondary, long tertiary,
                    long surface, long onSurface, long outline) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.surface = surface;
        this.onSurface = onSurface;
        this.outline = outline;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ColorSet)) return false;
        ColorSet that = (ColorSet) other;
        if (!ColorHelpers.equal(primary, that.primary)) return false;
        if (!ColorHelpers.equal(secondary, that.secondary)) return false;
        if (!ColorHelpers.equal(tertiary, that.tertiary)) return false;
        if (!ColorHelpers.equal(surface, that.surface)) return false;
        if (!ColorHelpers.equal(onSurface, that.onSurface)) return false;
        if (!ColorHelpers.equal(outline, that.outline)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int unused = 0;
        // Starts from Long.hashCode(primary) * 31 and folds in secondary, tertiary, surface and
        // onSurface through nested HashHelpers.f calls with 31. Long.hashCode(outline) is added
        // last, unmultiplied.
        int result = HashHelpers.f(HashHelpers.f(HashHelpers.f(HashHelpers.f(Long.hashCode(primary) * 31, 31, secondary), 31, tertiary),
                31, surface), 31, onSurface);
        return Long.hashCode(outline) + result;
    }
}
