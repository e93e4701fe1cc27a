package mail;

/** A header that could not be encoded. */
public class EncodingException extends jakarta.mail.MessagingException {
    public EncodingException(String message, Exception cause) {
        super(message, cause);
    }
}
