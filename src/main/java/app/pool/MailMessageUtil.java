package app.pool;

/** Keeps a message's content headers in step with its body. */
public final class MailMessageUtil {
    /** Whether a body's content type is kept in the headers (it is). */
    public static final boolean flag = true;

    private MailMessageUtil() {
    }

    /** Sets Content-Type from the message's body part. */
    public static void prepareHeaders(MailMessage message) {
        if (message.bodyPart != null && message.bodyPart.contentType != null) {
            message.setHeader("Content-Type", message.bodyPart.contentType);
        }
    }
}
