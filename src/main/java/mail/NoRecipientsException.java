package mail;

/** A mail that could not be sent: no recipient, or the server refused. */
public class NoRecipientsException extends jakarta.mail.SendFailedException {
    public NoRecipientsException(String message) {
        super(message);
    }

    public NoRecipientsException(String message, Exception cause) {
        super(message, cause);
    }
}
