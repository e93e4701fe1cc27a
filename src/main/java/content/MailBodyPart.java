package content;

/** The body of a mail: its content and the content type it is sent as. */
public final class MailBodyPart {
    public Object headers;
    public Object dataHandler;
    public String description;
    public String disposition;
    public Object content;
    public String contentType;
}
