// Stand-in for the market billing library (its result with a message and a response code).
package app.billing;

import payments.BillingResult;

public final class MenuItem2 extends BillingResult {
    public MenuItem2(String message, int responseCode) {
        super(responseCode, message);
    }
}
