package app.pool;

/** One header line of a mail; a null value is a header not set (a place kept in the order). */
public final class MailHeader {
    public final String name;
    public String value;

    public MailHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
