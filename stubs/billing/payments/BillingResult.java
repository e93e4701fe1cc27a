// Stand-in for the market billing library (its result: a response code, 0 for OK, and a message).
package payments;

public class BillingResult {
    /** 0 OK, 1 user canceled, 3 billing unavailable, 6 error, 8 item not owned. */
    public final int responseCode;
    public final String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response: " + responseCode + ")";
    }
}
