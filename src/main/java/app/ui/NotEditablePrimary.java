package app.ui;

/**
 * Every instance equals every other, so hashCode is a constant that agrees with equals.
 */
public final class NotEditablePrimary {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NotEditablePrimary;
    }

    @Override
    public final int hashCode() {
        return 1790663445;
    }

    @Override
    public final String toString() {
        return "PrimaryNotEditable";
    }
}
