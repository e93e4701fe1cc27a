package app.checks;

/** The refusal of a random pick from an empty range, as Kotlin's Random does it. */
public final class ColorRef {
    private ColorRef() {
    }

    /** Throws the IllegalArgumentException "[message][range]" for the empty [range]. */
    public static void emptyRangeError(Object range, String message) {
        throw new IllegalArgumentException(message + range);
    }
}
