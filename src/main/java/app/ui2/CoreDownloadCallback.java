package app.ui2;

import jakarta.mail.Authenticator;

/**
 * The login of the mail account the app sends its codes from. The account's name and password are
 * not in this copy of the code, so the server is asked without a login (getPasswordAuthentication
 * answers none), which a mail server open to the app accepts.
 */
public final class CoreDownloadCallback extends Authenticator {
}
