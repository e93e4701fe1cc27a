package app.ui2;

import app.chat.Friend;
import app.studio.StudioProjectItem;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of observable UI state. All holders are static and created once in the
 * static initializer; INSTANCE carries no state of its own. Readers go through the typed getters,
 * which cast the stored value.
 */
public final class AppState {
    public static final AppState INSTANCE = new AppState();
    public static final MutableState<Integer> pageCount;
    public static final MutableState<List> items;
    public static final MutableState<String> token;
    public static final MutableState<String> query;
    public static final MutableState<Boolean> loading;
    public static final MutableState<Boolean> enabled;
    public static final MutableIntState tabIndex;
    public static final MutableState<String> packageName;
    public static final MutableState<String> fontFamily;
    public static final MutableState<String> description;
    public static final MutableState<UiState> config;
    public static final MutableState<Integer> retryCount;
    public static final MutableState<Integer> sortOrder;
    public static final MutableState<String> summary;
    // The screen of which AppRoot shows ("Studio", "Studio.Manage", ...), as ClickActions names
    // it; the balance of the market the app pays through (the wallet's screen, bc.b_2
    // kind 4), the user's earnings from sales and credit in a store; the notice a notice row shows.
    public static final MutableState<String> route;
    public static final MutableFloatState balance;
    public static final MutableFloatState earnings;
    public static final MutableFloatState credit;
    public static final MutableState<String> notice;
    public static final MutableState<String> title;
    public static final MutableState<String> hint;
    public static final MutableState<String> subtitle;
    public static final MutableState<Boolean> busy;
    public static final MutableState<String> caption;
    public static final MutableState<Boolean> visible;
    public static final MutableState<String> selectedItem;
    public static final MutableState<String> author;
    public static final MutableState<String> header;
    public static final MutableState<String> footer;
    public static final MutableState<String> banner;
    public static final MutableIntState scrollOffset;
    public static final MutableState<String> url;
    public static final MutableState<String> path;
    public static final MutableState<String> max;
    public static final MutableState<String> candidates;
    public static final MutableIntState pendingCount;
    public static final MutableState<StudioProjectItem> cardInfo;
    public static final MutableFloatState defaultFontSize;
    public static final MutableFloatState zarinpalFontSize;
    public static final MutableFloatState myketFontSize;
    public static final MutableFloatState cafebazaarFontSize;
    public static final MutableFloatState tetherFontSize;
    public static final MutableState<Boolean> loggedIn;
    public static final MutableState<Boolean> expanded;
    public static final MutableIntState lastIndex;
    public static final MutableIntState lastOffset;
    public static final MutableState<String> placeholder;
    public static final MutableState<String> flavor;
    public static final MutableState<Boolean> premium;
    public static final MutableState<String> heading;
    public static final MutableState<String> tooltip;
    public static final MutableState<String> badge;
    public static final MutableState<String> iconName;
    public static final MutableState<String> iconUrl;
    public static final MutableState<String> version;
    public static final MutableIntState selectedTab;
    public static final SnapshotStateList ripple;
    public static final MutableState<String> errorMessage;
    public static final MutableState<String> menuTitle;
    public static final MutableState<String> tagline;
    public static final MutableState<Friend> details;
    public static final MutableIntState progress;
    public static final MutableState<String> nickname;
    public static final MutableState<String> displayName;
    public static final MutableState<String> countryCode;
    public static final MutableState<Boolean> connected;
    public static final MutableState<String> redirectUrl;
    public static final MutableState<String> language;
    public static final MutableState<String> timeZone;
    public static final MutableState<Boolean> offlineMode;
    public static final MutableState<String> note;
    public static final MutableState<Integer> versionCode;
    public static final MutableState<String> deviceId;
    public static final MutableState<String> sessionId;

    static {
        // num and bool are shared boxed constants, reused as the initial value of several holders.
        Integer num = 0;
        pageCount = SnapshotStateKt.mutableStateOf(num, SnapshotStateKt.structuralEqualityPolicy());
        // items gets its own ArrayList instance, not one shared with any other holder.
        items = SnapshotStateKt.mutableStateOf(new ArrayList<>(), SnapshotStateKt.structuralEqualityPolicy());
        token = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        query = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        Boolean bool = Boolean.FALSE;
        loading = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        enabled = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        tabIndex = SnapshotIntStateKt.mutableIntStateOf(0);
        // Non-empty defaults are packageName "ui.applin", fontFamily "fa", selectedItem "item" and
        // flavor "design". Most other string holders start empty.
        packageName = SnapshotStateKt.mutableStateOf("ui.applin", SnapshotStateKt.structuralEqualityPolicy());
        fontFamily = SnapshotStateKt.mutableStateOf("fa", SnapshotStateKt.structuralEqualityPolicy());
        description = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        // config starts from AppConfigHolder.defaultConfig. setConfig replaces it but refuses
        // null.
        config = SnapshotStateKt.mutableStateOf(AppConfigHolder.defaultConfig, SnapshotStateKt.structuralEqualityPolicy());
        retryCount = SnapshotStateKt.mutableStateOf(num, SnapshotStateKt.structuralEqualityPolicy());
        sortOrder = SnapshotStateKt.mutableStateOf(num, SnapshotStateKt.structuralEqualityPolicy());
        summary = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        title = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        route = title;
        hint = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        subtitle = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        busy = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        caption = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.mutableStateOf(new ArrayList<>(), SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.mutableStateOf(new ArrayList<>(), SnapshotStateKt.structuralEqualityPolicy());
        visible = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        selectedItem = SnapshotStateKt.mutableStateOf("item", SnapshotStateKt.structuralEqualityPolicy());
        author = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        header = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        footer = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        banner = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        scrollOffset = SnapshotIntStateKt.mutableIntStateOf(0);
        url = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        path = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        max = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        candidates = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        pendingCount = SnapshotIntStateKt.mutableIntStateOf(0);
        cardInfo = SnapshotStateKt.mutableStateOf(new StudioProjectItem("", new UiState()), SnapshotStateKt.structuralEqualityPolicy());
        // The five font sizes all start at 0.0f. TextLambda picks one of them by market name and
        // falls back to defaultFontSize.
        defaultFontSize = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        balance = defaultFontSize;
        credit = defaultFontSize;
        earnings = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        notice = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        zarinpalFontSize = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        myketFontSize = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        cafebazaarFontSize = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        tetherFontSize = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        loggedIn = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        expanded = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        lastIndex = SnapshotIntStateKt.mutableIntStateOf(0);
        lastOffset = SnapshotIntStateKt.mutableIntStateOf(0);
        placeholder = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        flavor = SnapshotStateKt.mutableStateOf("design", SnapshotStateKt.structuralEqualityPolicy());
        premium = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        heading = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        tooltip = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        badge = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        iconName = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        iconUrl = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        version = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        // selectedTab starts at 1, while the other int holders start at 0.
        selectedTab = SnapshotIntStateKt.mutableIntStateOf(1);
        ripple = new SnapshotStateList();
        errorMessage = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        menuTitle = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        tagline = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        details = SnapshotStateKt.mutableStateOf(new Friend(), SnapshotStateKt.structuralEqualityPolicy());
        progress = SnapshotIntStateKt.mutableIntStateOf(0);
        nickname = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        displayName = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        countryCode = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        connected = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        redirectUrl = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        language = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        timeZone = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        offlineMode = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        note = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        versionCode = SnapshotStateKt.mutableStateOf(num, SnapshotStateKt.structuralEqualityPolicy());
        deviceId = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        sessionId = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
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

    /** Whether the chat is connected (InitAction kinds 7 and 12 flip it). */
    public static boolean isConnected() {
        return getConnected();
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

    /** The open project's UI state, as the listing type editor (app.chat.FormSection) edits it. */
    public static UiState current() {
        return getConfig();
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
        progress.setIntValue(i);
    }

    public static void setScrollOffset(int i) {
        scrollOffset.setIntValue(i);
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
        tabIndex.setIntValue(i);
    }

    /**
     * Whether this is the app's first launch: the Welcome has not been passed (the pref "welcome"
     * is unset), as on a generated app, which has none. A sub-page's header (PageComposable) shows
     * nothing then.
     */
    public static boolean isFirstLaunch() {
        return PrefsStore.getPref("welcome").isEmpty();
    }

    /**
     * Whether the user may generate a page with the AI (the page card, app/studio/ReleaseCardContent):
     * the AI is one of the premium plan's parts, so a user without one is asked to buy it.
     */
    public static boolean hasAccess() {
        return isPremium();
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

    // Members added for StateAction (kinds 1 and 6 run them on the app scope).

    /** Hides the overlay: clears visible, as NavigateAction does before going back to the studio. */
    public static void hide() {
        setVisible(false);
    }

    /** Writes the current prefs to prefs.json in the app's files directory (PrefsStore.savePrefs). */
    public static void prefs() {
        PrefsStore.savePrefs();
    }

    // The logo designer (LogoDesignContent) shows these as the logo and its colour in its dark-theme branch.

    public static String getDescription() {
        return (String) description.getValue();
    }

    public static String getTagline() {
        return (String) tagline.getValue();
    }

    // Members added for the theme options (app/coroutines/ThemeOptionsContent).

    /** The theme choice: 0 follows the system, 1 light, 2 dark (the pref "theme" that AppScreen applies). */
    public static int selectedTab() {
        return selectedTab.getIntValue();
    }

    /**
     * Makes [i] the theme choice and keeps it in the pref "theme", which AppScreen reads back on
     * every composition and at the next start.
     */
    public static void setSelectedTab(int i) {
        selectedTab.setIntValue(i);
        PrefsStore.setPref("theme", String.valueOf(i));
    }

    // Members added for the studio's premium, account and support-chat screens (AppScreens).

    /**
     * The code of the user's premium plan ("1M", "3M", "6M", "1Y"): the same holder as placeholder,
     * which PremiumItemPublisher fills when a plan is bought and the premium screen reads.
     */
    public static final MutableState<String> premiumPlan = placeholder;

    /** The screen the app shows ("Studio", "Studio.Page", ...): the same holder as title. */
    public static final MutableState<String> currentPage = title;

    /** The link the app was opened with ("" for none); AppScreens.handleDeepLink opens what its path names. */
    public static final MutableState<String> deepLink = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /** The id of the project a link ("s/<id>") asks the studio to open; "" for none. */
    public static final MutableState<String> studioId = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /** The contact the support chat (AppScreens.SecretUserCard) opens with. */
    public static Friend getPremiumTitle = new Friend();

    /**
     * Keeps the user's own chat card (name, public key, profile, username) in details and saves
     * it in the pref "user".
     */
    public static void saveUser(Friend user) {
        user.getClass();
        details.setValue(user);
        PrefsStore.setPref("user", AppUtils.json.encodeToString(app.chat.FriendSerializer.INSTANCE, user));
    }

    // Members added for the studio's release, page, theme and shop screens (app/studio/AppScreens).

    /** The text typed into the language field of the learn screen; leaving it clears it. */
    public static final MutableState<String> languageInput = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /** The type of the items a studio list screen shows ("Release"), the same holder as selectedItem. */
    public static final MutableState<String> screenTitle = selectedItem;

    /** The user key a studio list screen shows the items of, the same holder as footer. */
    public static final MutableState<String> screenSubtitle = footer;

    /** The open project, for the Kotlin readers that hold AppState.INSTANCE (the Markdown editor). */
    public UiState getDocument() {
        return getConfig();
    }

    /** The key under which the open project's texts are cached (`cache:<key>:...`): its app id. */
    public static String cacheKey() {
        return getConfig().getAppSettings().getAppId();
    }

    /** The open project's state, as the release and theme screens read it. */
    public static UiState buildUiState() {
        return getConfig();
    }

    /** The open project's state (the same as buildUiState). */
    public static UiState uiState() {
        return getConfig();
    }

    /** Replaces the open project's state, as merging a release into it does. */
    public static void setUiState(UiState uiState) {
        setConfig(uiState);
    }

    /** Sets the package name of the open project. */
    public static void updatePackageName(String str) {
        setPackageName(str);
    }

    /**
     * Keeps the open project's state in the saved project list (pref "projects") under the entry
     * of app id [appId] (the one selected, "desktop:sel", when no entry has that id) and opens it
     * again under that id, as a merged release leaves it.
     */
    public static void reloadProject(String appId) {
        kotlinx.serialization.KSerializer<List<StudioProjectItem>> serializer =
                kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(StudioProjectItem.Companion.serializer());
        String saved = PrefsStore.getPref("projects");
        List<StudioProjectItem> projects = new ArrayList<>(saved.isEmpty() ? new ArrayList<>() : AppUtils.json.decodeFromString(serializer, saved));
        int index = -1;
        for (int i = 0; i < projects.size(); i++) {
            if (projects.get(i).getUi().getAppSettings().getAppId().equals(appId)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            index = selectedProjectIndex();
        }
        if (index >= 0 && index < projects.size()) {
            projects.get(index).setUi(getConfig());
            PrefsStore.setPref("projects", AppUtils.json.encodeToString(serializer, projects));
            PrefsStore.setPref("desktop:sel", String.valueOf(index));
            setSortOrder(index);
        }
        setPackageName(appId);
    }

    /** The index of the selected project in the saved list ("desktop:sel", the first when unset), -1 when it isn't a number. */
    private static int selectedProjectIndex() {
        String selected = PrefsStore.getPref("desktop:sel");
        try {
            return selected.isEmpty() ? 0 : Integer.parseInt(selected);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Whether the user has signed in: the user's keys are kept (the pref "public" holds the public key). */
    public static boolean isSignedIn() {
        return !PrefsStore.getPref("public").isEmpty();
    }

    // The studio's hub (AppScreens: the logo header, the main menu and the project lists) reads
    // and writes these.

    /**
     * A screen that something outside the main menu asks it to open ("locale", "ticket", "wallet",
     * "premium", "new", ...; "" for none): the menu opens it and its close clears this again.
     */
    public static String pendingRoute = "";

    /**
     * The project list's one-shot command: "new" adds the project in cardInfo (set by the code
     * that created it), "del" deletes the project at the index in pendingCount; the list clears it
     * once it has run.
     */
    public static final MutableState<String> email = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /** The same command under the name the other project list (AppScreens.projectList) reads. */
    public static final MutableState<String> projectCommand = email;

    /** The index of the project that a "del" command deletes, under projectList's name. */
    public static final MutableIntState selectedProjectIndex = pendingCount;

    /** The message shown when a project can't be added (its app id is taken), under projectList's name. */
    public static final MutableState<String> alertMessage = errorMessage;

    /** The saved projects, as the project list shows them. */
    public static final app.studio.ProjectStore profileStore = new app.studio.ProjectStore();

    /**
     * Whether this is the web-app builder (the host package "web.app") rather than the studio
     * ("ui.applin"): the logo, its size and the header's texts follow it.
     */
    public static boolean isWebapp() {
        return "web.app".equals(ui.applin.core.ComposeKt.getApplication().getPackageName());
    }

    /** Whether the licence server has confirmed this install (AppUtils.isLicensed). */
    public static boolean isLicensed() {
        return AppUtils.isLicensed();
    }

    /** The project that was just made and waits to be added to the list (cardInfo). */
    public static StudioProjectItem currentProject() {
        return (StudioProjectItem) cardInfo.getValue();
    }

    /** Brings what depends on the saved project list in step with it (AppUtils.onProjectsChanged). */
    public static void syncProjects() {
        AppUtils.onProjectsChanged();
    }

    // The studio's project details, payment keys and premium blocks (app/studio/HomeScreenBlocks)
    // read these.

    /** The open project (the same as getConfig): its settings are its info. */
    public static UiState getProject() {
        return getConfig();
    }

    /** Whether this is the web-app builder (the same as isWebapp). */
    public static boolean isWebApp() {
        return isWebapp();
    }

    /** The name of the app the open project builds. */
    public static String getAppName() {
        return getConfig().getAppSettings().getAppName();
    }

    /** The version name of the app the open project builds. */
    public static String getAppVersion() {
        return getConfig().getAppSettings().getAppVersion();
    }

    /** The version code of the app the open project builds, read and written through its settings. */
    public static final MutableIntState appVersionCode = new app.settings.ProjectVersionCode();

    /** The days left of the user's premium plan, as the premium page shows them. */
    public static final MutableIntState premiumDays = SnapshotIntStateKt.mutableIntStateOf(0);

    // The project workspace (Studio.Manage, EditorContentLambda case 2).

    /** The workspace's tab: "design", "cms", "shop" or "chat"; its bottom bar switches it. */
    public static final MutableState<String> currentTab = SnapshotStateKt.mutableStateOf("design", SnapshotStateKt.structuralEqualityPolicy());

    /** The workspace's tab under the name InitAction's default kind sets it by (back to "design"). */
    public static final MutableState<String> section = currentTab;

    /** The workspace's tab (currentTab's value). */
    public static String currentTab() {
        return currentTab.getValue();
    }

    /** The part of the CMS tab that shows ("info" when it opens). */
    public static final MutableState<String> cmsSection = SnapshotStateKt.mutableStateOf("info", SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Whether the workspace is the web-app builder's (isWebapp), which leaves out the project's pages,
     * payment keys, locales, sales, support and theme, and the workspace's bottom bar.
     */
    public static boolean isRestricted() {
        return isWebapp();
    }

    /**
     * Whether the user's premium plan is active: loggedIn, which PremiumItemPublisher sets when a
     * plan is bought and the premium check of the start (AppScreens.loadPremiumItems, slot 3) sets
     * from the plan the server keeps. (The holder premium is the web-app builder's flag.)
     */
    public static boolean isPremium() {
        return getLoggedIn();
    }

    /** The title of the workspace's listing items section: the listing type they are items of (selectedItem). */
    public static String itemsTitle() {
        return getSelectedItem();
    }

    // The web-app wizard's pages (app/studio/WizardStepContent) head the web app with these.

    /** The name of the app the open project builds, as a wizard page heads it. */
    public static String title() {
        return getConfig().getAppSettings().getAppName();
    }

    /** The app id of the open project, under its name on a wizard page. */
    public static String subtitle() {
        return getConfig().getAppSettings().getAppId();
    }

    // The AI page generation (app/studio/PageLoadCoroutine.kt) reads these.

    /** The open project's UI state, as the AI page generation writes its pages. */
    public static UiState config() {
        return getConfig();
    }

    /** The open project's summary (AppState.summary), the prefix of its per-page keys such as "s:2:insidePage". */
    public static String summary() {
        return summary.getValue();
    }

    /**
     * The open project's state under the name the element editor's Kotlin callers read it as a
     * value (`AppState.uiState.appPages`, PageLinker): the same state as {@link #config}.
     */
    public static final MutableState<UiState> uiState = config;

    // The Android build options (AppSidebarContent switchId 4, PermissionsContent) read this.

    /**
     * The prefix of the open project's saved build settings ("build:<app id>", as the web-app
     * wizard keeps its release choice), so each project keeps its own ("build:app.shop:perm:CAMERA").
     */
    public static String keyPrefix() {
        return "build:" + getConfig().getAppSettings().getAppId();
    }

    // The store links (app/studio/NavigateAction) go back to the studio through this.

    /** The screen the app shows ("Studio", "Studio.Page", ...): the same holder as title. */
    public static final MutableState<String> currentScreen = title;

    /** The screen the app shows, as the large-screen toolbar (app/studio/ReleaseScreenContent) asks for it. */
    public static String currentScreen() {
        return getTitle();
    }

    /** The open project's app name: the large-screen toolbar's title when the workspace names none. */
    public static final androidx.compose.runtime.State<String> appTitleState = SnapshotStateKt.derivedStateOf(() -> getConfig().getInfo().getAppName());

    /** The host and the path of the address that app/support/ConfigurationBlock kinds 26 and 27 are handed. */
    public static final MutableState<String> serverHost = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState<String> serverPath = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    // The premium screen's content (app/premium/PremiumScreenContent) reads these.

    /**
     * The user the app runs for: its account is the user's own key (the pref "public", which the
     * server keeps the user's items under), so a setting kept per account reads "<key>:...".
     */
    public static CurrentUser currentUser() {
        return new CurrentUser(new UserAccount(PrefsStore.getPref("public")));
    }

    /** The days the user's premium plan covers, as its panel's bar measures it: the same holder as lastIndex. */
    public static final MutableIntState quotaTotal = lastIndex;

    /** The days of the plan its panel's bar takes from those it covers: the same holder as lastOffset. */
    public static final MutableIntState quotaUsed = lastOffset;
    // The web page (app/ui2/PageWebViewClient) keeps here the address of a file
    // (pdf, video, photo, download) that a link of the page leads to.

    /** The address of the file a web page's link led to, shown by the page as its type says. */
    public static final MutableState<String> fileUrl = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    // The element commands of the built app's pages (app/ui2/ActionRunner) read this.

    /** The open project, as the built app's commands read and change its pages (the same as getConfig). */
    public static UiState getState() {
        return getConfig();
    }
    // For app/support/ConfigurationBlock kind 7, friends.NotificationSync.

    /** The friends and groups of the chat list that were notified in this run, each once. */
    public static final SnapshotStateList<app.chat.Friend> notifiedFriends = new SnapshotStateList<>();

    /** The friend or group whose chat is open (SecretChatUtils.ChatScreen), and its place in the friends (ripple). */
    public static final MutableState<app.chat.Friend> currentFriend = SnapshotStateKt.mutableStateOf(new app.chat.Friend(), SnapshotStateKt.structuralEqualityPolicy());
    public static final androidx.compose.runtime.MutableIntState currentIndex = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
    // The encrypted chat's screens (app/chat/SecretChatUtils) read these.

    /** The friends and groups of the chat list: the same list as ripple, typed. */
    @SuppressWarnings("unchecked")
    public static final SnapshotStateList<app.chat.Friend> friends = (SnapshotStateList<app.chat.Friend>) ripple;

    /** The key of the chat on screen (SecretChatUtils.ChatScreen / GroupChatScreen), "" when none is open. */
    public static final MutableState<String> observedChat = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Marks the chat of [key] as the one on screen: its new-message count and its "new" marker are
     * read, and the friends are saved when that changed one.
     */
    public static void observe(String key) {
        if (!key.equals(observedChat.getValue())) {
            observedChat.setValue(key);
        }
        boolean changed = false;
        for (Object entry : ripple) {
            app.chat.Friend friend = (app.chat.Friend) entry;
            if (friend.key.equals(key) && friend.newCount != 0) {
                friend.newCount = 0;
                changed = true;
            }
        }
        if (changed) {
            app.chat.ChatHelper.saveFriends();
        }
    }

    /**
     * The pinned message of the open chat (the pref "<key>:pin"), shown over its messages. It is
     * nickname, which the unpin (BackgroundTaskContinuation case 4) empties with the pref.
     */
    public static final MutableState<String> pinnedMessage = nickname;

    /** The address of the photo or video a chat message opened (MediaTypeAction keeps it in menuTitle). */
    public static String mediaUrl() {
        return menuTitle.getValue();
    }

    /** Makes the entry at [index] of the friends the open chat's place (currentIndex). */
    public static void selectChat(int index) {
        currentIndex.setIntValue(index);
    }

    /** A friend's key waiting to be added (MediaState.pendingState): the friend form starts with it. */
    @SuppressWarnings("unchecked")
    public static final MutableState<String> pendingKey = (MutableState<String>) app.chat.MediaState.pendingState;

    // The filter of a listing's items (ListItemRenderer kind 0, ListingItemRenderer).

    /** The search text a listing's items are filtered by ("" shows every item). */
    public static final MutableState<String> searchQuery = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /** The category a listing shows ("" for none: then the items of the search show). */
    public static final MutableState<String> category = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /** The selected category of a listing's items, "" when none is selected. */
    public static String selectedCategory() {
        return category.getValue();
    }

    // The composer of a chat (app/chat/ChatInputBar.kt).

    /** The app's language ("fa", "en", ...), as the chat's right-to-left checks read it. */
    public static String language() {
        return getLanguage();
    }

    /**
     * The sealed form of the chat message being edited ("" when none): the composer sends its new text with chat-edit.
     * It is displayName, which the composer's send (SendReplyAction, SendSecretCoroutine) reads.
     */
    public static final MutableState<String> editing = displayName;

    /** The opened text of the message being edited (no header line, a media line as its label), "" when none. */
    public static String editingText() {
        return app.chat.ChatInputPartsKt.openedMessageText(editing.getValue());
    }

    /**
     * The text of the message being replied to, "" when none: countryCode holds its opened text
     * (a message's menu's reply, app.chat.ChatItemLambda), whose first line the composer's send quotes (SendReplyAction).
     */
    public static String replyText() {
        return app.chat.ChatInputPartsKt.shownReplyText(countryCode.getValue());
    }

    /** The message being edited (its sealed form), as a message's menu (app.chat.ChatItemLambda, "edit") sets it. */
    public static final MutableState<String> editingMessage = displayName;

    /** The message being replied to (its opened text), as a message's menu (app.chat.ChatItemLambda, "reply") sets it. */
    public static final MutableState<String> replyingTo = countryCode;

    /** The saved project a theme's install copies the theme's parts into while it runs (app.studio.installTheme). */
    public static UiState installTarget = null;

    /** The project a theme's parts are copied into (app.coroutines.SyncTask kind 7): the install's, else the open project. */
    public static Profile profile() {
        return new Profile(installTarget != null ? installTarget : getConfig());
    }

    /** Whether the composer's emoji panel shows. */
    public static final MutableState<Boolean> emojiPanel = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public static boolean isEmojiPanelVisible() {
        return emojiPanel.getValue();
    }

    /** Whether the composer's emoji button is lit (its icon in the primary colour): while the emoji panel shows (app/ui/icons/IconComposables). */
    public static boolean isHighlighted() {
        return isEmojiPanelVisible();
    }

    public static void toggleEmojiPanel() {
        emojiPanel.setValue(!emojiPanel.getValue());
    }

    /** The app update being fetched while app.chat's updateStatus is "download": its title and progress message. */
    public static final MutableState<String> updateName = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState<String> updateMessage = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    public static String updateTitle() {
        return updateName.getValue();
    }

    // The wallet balances under the names app.ui.ActionHandler2 kind 7 sets them by (the same states).
    public static final MutableFloatState cafebazaarValue = cafebazaarFontSize;
    public static final MutableFloatState tetherValue = tetherFontSize;
    public static final MutableFloatState myketValue = myketFontSize;
    public static final MutableFloatState zarinpalValue = zarinpalFontSize;
    /** The balance of the store the app is published in (AppUtils.getMarket()). */
    public static final MutableFloatState currentMarketValue = defaultFontSize;

    // The studio's version as a "name;code;note" text gives it (app/dispatch/ActionDispatcher kind 7,
    // with the installed package's name and code where a part is missing).

    /** The version name: the holder note, which the studio's APK is named by (ApkNameAction). */
    public static final MutableState<String> versionName = note;

    /** The note that comes with that version. */
    public static final MutableState<String> versionNote = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
}
