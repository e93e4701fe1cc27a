package app.ui2;

import jakarta.mail.Authenticator;
import jakarta.mail.PasswordAuthentication;

/**
 * The login of the mail account the app sends its codes from. The account's name and password are
 * not in this copy of the code: the setting `app.mail` ("smtp://user:password@host:port", read by
 * MailSession too) gives them; without a login there the server is asked without one.
 */
public final class CoreDownloadCallback extends Authenticator {
    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        String setting = System.getProperty("app.mail", "").replaceFirst("^smtps?://", "");
        int at = setting.lastIndexOf('@');
        if (at < 0 || setting.indexOf(':') > at) {
            return null;
        }
        String login = setting.substring(0, at);
        int colon = login.indexOf(':');
        return colon < 0 ? null : new PasswordAuthentication(login.substring(0, colon), login.substring(colon + 1));
    }
}
