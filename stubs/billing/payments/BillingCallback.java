// Stand-in for the market billing library (a purchase as the market app reports it: the product
// and the token it is consumed by).
package payments;

public final class BillingCallback {
    public final String sku;
    public final String token;

    public BillingCallback(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }
}
