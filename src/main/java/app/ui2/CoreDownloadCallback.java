package app.ui2;

import jakarta.mail.Authenticator;
import jakarta.mail.PasswordAuthentication;

/**
 * The login of the mail account the app sends its codes from. The account's name and password are
 * not in this copy of the code: the setting `app.mail` ("smtp://user:password@host:port", read by
 * MailSession too) gives them; without a login there the server is asked without one.
 */
public final class CoreDownloadCallback extends Authenticator implements okhttp3.Callback {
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

    // app.ui.ActionHandler2 kind 6 fetches a store app's package with this callback.

    /** The package is kept in the app's files under its file name (the URL's last part), inside that folder. */
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
        try (okhttp3.Response answer = response) {
            if (!answer.isSuccessful() || answer.body() == null) {
                onFailure(call, new java.io.IOException("HTTP " + answer.code()));
                return;
            }
            String name = call.request().url().pathSegments().get(call.request().url().pathSize() - 1);
            java.io.File dir = ui.applin.core.ComposeKt.getActivity().getFilesDir();
            java.io.File file = new java.io.File(dir, name);
            // A name that leads out of the app's files (a decoded "/" or "..") is not written.
            if (!dir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
                onFailure(call, new java.io.IOException("Not a file name: " + name));
                return;
            }
            java.nio.file.Files.write(file.toPath(), answer.body().bytes());
        }
    }

    /** A package that can't be fetched shows the not-found text in the title, as kind 6's own failure does. */
    @Override
    public void onFailure(okhttp3.Call call, java.io.IOException e) {
        AppUtils.setTopBarTitle(AppUtils.resolveText("@cannot_find_this_application"));
    }
}
