package app.ui2;

import app.chat.Friend;
import app.studio.StudioProjectItem;
import java.util.ArrayList;

/**
 * Process-wide holder of observable UI state. All holders are static and created once in the
 * static initializer; INSTANCE carries no state of its own. Readers go through the typed getters,
 * which cast the stored value.
 */
public final class AppState {
    public static final AppState INSTANCE = new AppState();
    public static final e1.k1_2 pageCount;
    public static final e1.k1_2 items;
    public static final e1.k1_2 token;
    public static final e1.k1_2 query;
    public static final e1.k1_2 loading;
    public static final e1.k1_2 enabled;
    public static final e1.h1_2 tabIndex;
    public static final e1.k1_2 packageName;
    public static final e1.k1_2 fontFamily;
    public static final e1.k1_2 description;
    public static final e1.k1_2 config;
    public static final e1.k1_2 retryCount;
    public static final e1.k1_2 sortOrder;
    public static final e1.k1_2 summary;
    public static final e1.k1_2 title;
    public static final e1.k1_2 hint;
    public static final e1.k1_2 subtitle;
    public static final e1.k1_2 busy;
    public static final e1.k1_2 caption;
    public static final e1.k1_2 visible;
    public static final e1.k1_2 selectedItem;
    public static final e1.k1_2 author;
    public static final e1.k1_2 header;
    public static final e1.k1_2 footer;
    public static final e1.k1_2 banner;
    public static final e1.h1_2 scrollOffset;
    public static final e1.k1_2 url;
    public static final e1.k1_2 path;
    public static final e1.k1_2 max;
    public static final e1.k1_2 candidates;
    public static final e1.h1_2 pendingCount;
    public static final e1.k1_2 cardInfo;
    public static final e1.g1_2 defaultFontSize;
    public static final e1.g1_2 zarinpalFontSize;
    public static final e1.g1_2 myketFontSize;
    public static final e1.g1_2 cafebazaarFontSize;
    public static final e1.g1_2 tetherFontSize;
    public static final e1.k1_2 loggedIn;
    public static final e1.k1_2 expanded;
    public static final e1.h1_2 lastIndex;
    public static final e1.h1_2 lastOffset;
    public static final e1.k1_2 placeholder;
    public static final e1.k1_2 flavor;
    public static final e1.k1_2 premium;
    public static final e1.k1_2 heading;
    public static final e1.k1_2 tooltip;
    public static final e1.k1_2 badge;
    public static final e1.k1_2 iconName;
    public static final e1.k1_2 iconUrl;
    public static final e1.k1_2 version;
    public static final e1.h1_2 selectedTab;
    public static final o1.p_2 ripple;
    public static final e1.k1_2 errorMessage;
    public static final e1.k1_2 menuTitle;
    public static final e1.k1_2 tagline;
    public static final e1.k1_2 details;
    public static final e1.h1_2 progress;
    public static final e1.k1_2 nickname;
    public static final e1.k1_2 displayName;
    public static final e1.k1_2 countryCode;
    public static final e1.k1_2 connected;
    public static final e1.k1_2 redirectUrl;
    public static final e1.k1_2 language;
    public static final e1.k1_2 timeZone;
    public static final e1.k1_2 offlineMode;
    public static final e1.k1_2 note;
    public static final e1.k1_2 versionCode;
    public static final e1.k1_2 deviceId;
    public static final e1.k1_2 sessionId;

    static {
        // num and bool are shared boxed constants, reused as the initial value of several holders.
        Integer num = 0;
        pageCount = e1.b_2.t(num);
        // items gets its own ArrayList instance, not one shared with any other holder.
        items = e1.b_2.t(new ArrayList<>());
        token = e1.b_2.t("");
        query = e1.b_2.t("");
        Boolean bool = Boolean.FALSE;
        loading = e1.b_2.t(bool);
        enabled = e1.b_2.t(Boolean.TRUE);
        tabIndex = new e1.h1_2(0);
        // Non-empty defaults are packageName "ui.applin", fontFamily "fa", selectedItem "item" and
        // flavor "design". Most other string holders start empty.
        packageName = e1.b_2.t("ui.applin");
        fontFamily = e1.b_2.t("fa");
        description = e1.b_2.t("");
        // config starts from AppConfigHolder.defaultConfig. setConfig replaces it but refuses
        // null.
        config = e1.b_2.t(AppConfigHolder.defaultConfig);
        retryCount = e1.b_2.t(num);
        sortOrder = e1.b_2.t(num);
        summary = e1.b_2.t("");
        title = e1.b_2.t("");
        hint = e1.b_2.t("");
        subtitle = e1.b_2.t("");
        busy = e1.b_2.t(bool);
        e1.b_2.t(bool);
        caption = e1.b_2.t("");
        e1.b_2.t("");
        e1.b_2.t(new ArrayList<>());
        e1.b_2.t(new ArrayList<>());
        visible = e1.b_2.t(bool);
        selectedItem = e1.b_2.t("item");
        author = e1.b_2.t("");
        header = e1.b_2.t("");
        footer = e1.b_2.t("");
        banner = e1.b_2.t("");
        scrollOffset = new e1.h1_2(0);
        url = e1.b_2.t("");
        path = e1.b_2.t("");
        max = e1.b_2.t("");
        candidates = e1.b_2.t("");
        pendingCount = new e1.h1_2(0);
        cardInfo = e1.b_2.t(new StudioProjectItem("", new UiState(null, null, null, null, 31)));
        // The five font sizes all start at 0.0f. TextLambda picks one of them by market name and
        // falls back to defaultFontSize.
        defaultFontSize = new e1.g1_2(0.0f);
        zarinpalFontSize = new e1.g1_2(0.0f);
        myketFontSize = new e1.g1_2(0.0f);
        cafebazaarFontSize = new e1.g1_2(0.0f);
        tetherFontSize = new e1.g1_2(0.0f);
        loggedIn = e1.b_2.t(bool);
        expanded = e1.b_2.t(bool);
        lastIndex = new e1.h1_2(0);
        lastOffset = new e1.h1_2(0);
        placeholder = e1.b_2.t("");
        flavor = e1.b_2.t("design");
        premium = e1.b_2.t(bool);
        heading = e1.b_2.t("");
        tooltip = e1.b_2.t("");
        badge = e1.b_2.t("");
        iconName = e1.b_2.t("");
        iconUrl = e1.b_2.t("");
        version = e1.b_2.t("");
        // selectedTab starts at 1, while the other int holders start at 0.
        selectedTab = new e1.h1_2(1);
        ripple = new o1.p_2();
        errorMessage = e1.b_2.t("");
        e1.b_2.t("");
        menuTitle = e1.b_2.t("");
        tagline = e1.b_2.t("");
        details = e1.b_2.t(new Friend(null, null, null, null, null, null, null, null, 2047));
        progress = new e1.h1_2(0);
        nickname = e1.b_2.t("");
        displayName = e1.b_2.t("");
        countryCode = e1.b_2.t("");
        connected = e1.b_2.t(bool);
        redirectUrl = e1.b_2.t("");
        language = e1.b_2.t("");
        timeZone = e1.b_2.t("");
        offlineMode = e1.b_2.t(bool);
        note = e1.b_2.t("");
        versionCode = e1.b_2.t(num);
        deviceId = e1.b_2.t("");
        sessionId = e1.b_2.t("");
    }

    /**
     * Getters read the current value and cast it. A value of another type stored in the holder
     * makes them throw ClassCastException, and the Boolean and Number getters also throw on null.
     */
    public static String getVersion() {
        return (String) version.getValue();
    }

    public static String getPackageName() {
        return (String) packageName.getValue();
    }

    public static String getDisplayName() {
        return (String) displayName.getValue();
    }

    public static boolean getConnected() {
        return ((Boolean) connected.getValue()).booleanValue();
    }

    public static String getCountryCode() {
        return (String) countryCode.getValue();
    }

    public static String getAuthor() {
        return (String) author.getValue();
    }

    public static String getSelectedItem() {
        return (String) selectedItem.getValue();
    }

    public static boolean getEnabled() {
        return ((Boolean) enabled.getValue()).booleanValue();
    }

    public static String getLanguage() {
        return (String) language.getValue();
    }

    public static String getFontFamily() {
        return (String) fontFamily.getValue();
    }

    public static String getSessionId() {
        return (String) sessionId.getValue();
    }

    /**
     * Read through Number, so any Number subclass stored in pageCount converts with intValue. The
     * same applies to retryCount and versionCode.
     */
    public static int getPageCount() {
        return ((Number) pageCount.getValue()).intValue();
    }

    public static boolean getLoggedIn() {
        return ((Boolean) loggedIn.getValue()).booleanValue();
    }

    public static StudioProjectItem getCardInfo() {
        return (StudioProjectItem) cardInfo.getValue();
    }

    public static String getTitle() {
        return (String) title.getValue();
    }

    public static String getFlavor() {
        return (String) flavor.getValue();
    }

    public static String getSubtitle() {
        return (String) subtitle.getValue();
    }

    public static boolean getPremium() {
        return ((Boolean) premium.getValue()).booleanValue();
    }

    public static String getTimeZone() {
        return (String) timeZone.getValue();
    }

    public static int getRetryCount() {
        return ((Number) retryCount.getValue()).intValue();
    }

    public static String getMenuTitle() {
        return (String) menuTitle.getValue();
    }

    public static UiState getConfig() {
        return (UiState) config.getValue();
    }

    public static String getNote() {
        return (String) note.getValue();
    }

    public static int getVersionCode() {
        return ((Number) versionCode.getValue()).intValue();
    }

    public static String getHeading() {
        return (String) heading.getValue();
    }

    public static String getBadge() {
        return (String) badge.getValue();
    }

    public static String getTooltip() {
        return (String) tooltip.getValue();
    }

    /**
     * String setters call getClass first, so a null argument throws before the holder is written
     * and the old value stays in place.
     */
    public static void setPackageName(String str) {
        str.getClass();
        packageName.setValue(str);
    }

    /**
     * progress, scrollOffset and tabIndex are int holders written through l. pageCount and
     * sortOrder are generic holders that receive a boxed Integer.
     */
    public static void setProgress(int i) {
        progress.l(i);
    }

    public static void setScrollOffset(int i) {
        scrollOffset.l(i);
    }

    public static void setSelectedItem(String str) {
        str.getClass();
        selectedItem.setValue(str);
    }

    public static void setLanguage(String str) {
        str.getClass();
        language.setValue(str);
    }

    public static void setSessionId(String str) {
        str.getClass();
        sessionId.setValue(str);
    }

    public static void setTabIndex(int i) {
        tabIndex.l(i);
    }

    public static void setRedirectUrl(String str) {
        str.getClass();
        redirectUrl.setValue(str);
    }

    public static void setPageCount(int i) {
        pageCount.setValue(i);
    }

    public static void setSortOrder(int i) {
        sortOrder.setValue(i);
    }

    public static void setSummary(String str) {
        str.getClass();
        summary.setValue(str);
    }

    public static void setSubtitle(String str) {
        str.getClass();
        subtitle.setValue(str);
    }

    /**
     * setVisible boxes with Boolean.valueOf. A primitive argument needs no null check.
     */
    public static void setVisible(boolean z) {
        visible.setValue(Boolean.valueOf(z));
    }

    public static void setConfig(UiState uiState) {
        uiState.getClass();
        config.setValue(uiState);
    }
}
