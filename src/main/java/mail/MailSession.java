package mail;

import app.pool.MailMessage;
import jakarta.mail.Address;
import jakarta.mail.Authenticator;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import java.util.Properties;

/**
 * A mail session over Jakarta Mail: the SMTP settings the app made, and sending a message through
 * them. The setting `app.mail` (a system property, "host:port", or "smtp://host:port" for a server
 * without SSL, either with "user:password@" before the host for the account's login, which
 * CoreDownloadCallback gives) replaces the host and port the app's settings name, so a local
 * server can take the mail; without it the app's own values stay.
 */
public final class MailSession {
    public final Properties properties;
    public final Session session;

    public MailSession(Properties properties, Object authenticator) {
        String setting = System.getProperty("app.mail", "");
        if (!setting.isEmpty()) {
            boolean plain = setting.startsWith("smtp://");
            String hostPort = setting.replaceFirst("^smtps?://", "").replaceFirst("^.*@", "");
            String port = hostPort.substring(hostPort.lastIndexOf(':') + 1);
            properties.put("mail.smtp.host", hostPort.substring(0, hostPort.lastIndexOf(':')));
            properties.put("mail.smtp.port", port);
            if (plain) {
                properties.put("mail.smtp.ssl.enable", "false");
                properties.remove("mail.smtp.socketFactory.port");
                properties.remove("mail.smtp.socketFactory.class");
            } else if (properties.containsKey("mail.smtp.socketFactory.port")) {
                properties.put("mail.smtp.socketFactory.port", port);
            }
        }
        this.properties = properties;
        this.session = Session.getInstance(properties, authenticator instanceof Authenticator ? (Authenticator) authenticator : null);
    }

    /** Sends the message (as its last saveChanges built it) to the recipients over SMTP. */
    public void sendTo(MailMessage message, MailAddressBase... recipients) throws MessagingException {
        Address[] to = new Address[recipients.length];
        for (int i = 0; i < recipients.length; i++) {
            to[i] = recipients[i].toJakarta();
        }
        if (message.mime == null) {
            message.saveChanges();
        }
        Transport.send(message.mime, to);
    }
}
