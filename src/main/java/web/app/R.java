package web.app;

/**
 * The app's resource ids as aapt would generate them. The resource APK here is built from the
 * manifest alone (no resource folder, no generated R), so the ids name Android's own resources:
 * the round launcher icon of a notification is the framework's chat icon.
 */
public final class R {
    private R() {}

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_applin_round = android.R.drawable.stat_notify_chat;
    }
}
