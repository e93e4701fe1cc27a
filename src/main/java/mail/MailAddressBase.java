package mail;

/** An address a mail goes to or comes from (an e-mail address, a newsgroup). */
public abstract class MailAddressBase {
    public abstract String getAddress();

    /** The address as Jakarta Mail sends to it. */
    public abstract jakarta.mail.Address toJakarta() throws jakarta.mail.MessagingException;
}
