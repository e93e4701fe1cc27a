package app.pool;

import content.MailBodyPart;
import jakarta.mail.MessagingException;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MailDateFormat;
import jakarta.mail.internet.MimeMessage;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import mail.MailAddressBase;
import mail.MailSession;
import mail.RecipientType;

/**
 * A MIME mail being put together: its headers and body. saveChanges builds the Jakarta Mail
 * message from them, which the session sends.
 */
public final class MailMessage {
    /** The date format of a mail's Date header (RFC 822). */
    public static final DateFormat dateFormat = new MailDateFormat();

    public MailSession session;
    public boolean strict;
    public boolean allowUtf8;
    public MailHeaders headers;
    public MailBodyPart bodyPart;
    /** The message as last built by saveChanges. */
    public MimeMessage mime;

    /** The header that lists the recipients of [type]. */
    public static String headerNameFor(RecipientType type) {
        return type.header;
    }

    public void setHeader(String name, String value) {
        headers.set(name, value);
    }

    public void removeHeader(String name) {
        headers.remove(name);
    }

    /** Sets the header [name] to the addresses, comma-separated, or removes it when there are none. */
    public void setAddressHeader(String name, MailAddressBase[] addresses) {
        if (addresses == null || addresses.length == 0) {
            removeHeader(name);
            return;
        }
        StringBuilder value = new StringBuilder();
        for (MailAddressBase address : addresses) {
            if (value.length() > 0) {
                value.append(", ");
            }
            value.append(address);
        }
        setHeader(name, value.toString());
    }

    /** The recipients of [type] that the headers list, or null when there are none. */
    public MailAddressBase[] getRecipients(RecipientType type) throws MessagingException {
        String value = headers.find(headerNameFor(type));
        if (value == null) {
            return null;
        }
        if (type == RecipientKind.NEWSGROUPS) {
            List<MailAddressBase> groups = new ArrayList<>();
            for (String group : value.split(",")) {
                if (!group.trim().isEmpty()) {
                    groups.add(new MailAddressText(group.trim()));
                }
            }
            return groups.toArray(new MailAddressBase[0]);
        }
        return MailAddress.parse(value, strict, true);
    }

    /** Builds the Jakarta Mail message from the headers set and the body. */
    public void saveChanges() throws MessagingException {
        MimeMessage message = new MimeMessage(session.session);
        if (bodyPart != null) {
            message.setContent(bodyPart.content, bodyPart.contentType);
            if (bodyPart.description != null) {
                message.setDescription(bodyPart.description);
            }
            if (bodyPart.disposition != null) {
                message.setDisposition(bodyPart.disposition);
            }
        }
        for (MailHeader header : headers.entries) {
            if (header.value != null && !header.name.equals(":") && !header.name.equalsIgnoreCase("Content-Type")) {
                message.setHeader(header.name, header.value);
            }
        }
        message.saveChanges();
        mime = message;
    }
}
