package zd;

import java.util.logging.Logger;

/**
 * Shared members of the socket timeout j_2: the logger its close failures go to, and the check
 * for the AssertionError some Android versions throw from a socket whose getsockname failed.
 */
public final class n_2 {
    public static final Logger a = Logger.getLogger("okio.Okio");

    private n_2() {
    }

    public static boolean a(AssertionError e) {
        String message = e.getMessage();
        return e.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
