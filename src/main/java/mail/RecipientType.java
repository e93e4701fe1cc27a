package mail;

/** Which header a recipient is listed in: To, Cc or Bcc. */
public class RecipientType {
    public static final RecipientType TO = new RecipientType("To");
    public static final RecipientType CC = new RecipientType("Cc");
    public static final RecipientType BCC = new RecipientType("Bcc");

    /** The header that lists recipients of this type. */
    public final String header;

    protected RecipientType(String header) {
        this.header = header;
    }
}
