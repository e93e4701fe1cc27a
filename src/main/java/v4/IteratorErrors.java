package v4;

import java.util.NoSuchElementException;

/**
 * Shared throw helper of the read-only iterators: called when next or previous runs past the end.
 */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
