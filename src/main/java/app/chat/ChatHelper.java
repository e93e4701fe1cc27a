package app.chat;

import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

import app.actions.AppTaskCoroutine;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import app.snapshot.HashUtils;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.support.ConfigurationBlock;
import kotlin.jvm.internal.Intrinsics;
import app.ui.CallbackAdapter;
import app.ui2.AppComponents;
import app.ui2.AppState;
import app.ui2.AppUtils;
import app.ui2.ConverterFunction;
import ui.applin.core.ComposeKt;

/**
 * Helper functions for chat messages, friend records and chat requests.
 */
public abstract class ChatHelper {
    /**
     * Shared client built once when the class loads. Every caller uses this one instance and the
     * engine configured in the static block below.
     */
    public static final HttpClient chatStore;
    static {
        OkHttp.INSTANCE.getClass();
        HttpClientConfig clientConfig = new HttpClientConfig();
        Function1 dispatchFunction = clientConfig.getEngineConfig$ktor_client_core();
        dispatchFunction.getClass();
        Object engineDefaults = OkHttpEngine.class;
        OkHttpConfig engineConfig = new OkHttpConfig();
        ConverterFunction reporter = new ConverterFunction(6);
        engineConfig.setConfig$ktor_client_okhttp(reporter);
        engineConfig.setClientCacheSize(10);
        // The client config's engine setup runs after the handler and the limit of 10 are
        // assigned, so anything it sets on the engine config can replace those two values.
        dispatchFunction.invoke(engineConfig);
        OkHttpEngine engine = new OkHttpEngine(engineConfig);
        chatStore = new HttpClient(engine, clientConfig);
    }

    /**
     * Builds the header line "!SGH::<public>::<username>::<nickname>::<profile>::". parseHeader
     * reads fields 1 to 4 back by position, so the order must stay the same in both places. A
     * value that itself contains "::" shifts every later field.
     */
    public static final String buildHeader() {
        String defaultString = AppComponents.readString("public");
        return HashUtils.builder("!SGH::", defaultString, "::", AppComponents.readString("username"), "::").append(AppComponents.readString("nickname")).append("::").append(AppComponents.readString("profile")).toString();
    }

    /**
     * This is a plain substring search on the stored friends JSON for the exact text
     * "key":"<key>". It does not parse the JSON, so it depends on how saveFriends encodes the
     * list. A null key throws.
     */
    public static final boolean isFriend(String key) {
        key.getClass();
        return StringsKt.contains(AppComponents.readString("friends"), "\"key\":\"" + key + "\"", false);
    }

    /**
     * Requests deletion of the chat identified by the given secret.
     */
    public static final Object deleteChat(String secret, Function0 then, Continuation onComplete) {
        return AppUtils.postWithDefaultToken(
                "https://api.example/api/v1/chat-delete",
                MapsKt.mapOf(new Pair("secret", secret)),
                new CallbackAdapter(then, 10),
                onComplete, 8
        );
    }

    /**
     * Removes the share host, path prefixes, fixed markers and newlines from a link.
     */
    public static final String normalizeLink(String link) {
        link.getClass();
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(
                link, "https://share.example", "", false), "/m/", "", false), "/k/", "", false), "/s/", "", false), "/a/", "", false),
                "TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRU", "", false), "JREFRQUI", "", false), "\n", "", false);
    }

    // flags bit 2: preview mode (no reply/media backups, truncated text); bit 4: use the default length of 30
    public static String formatText$default(String text, int maxLength, int flags) {
        String result = "";
        boolean saveBak = (flags & 2) == 0;
        // When bit 4 is set, maxLength is ignored.
        int length = (flags & 4) != 0 ? 30 : maxLength;
        String foundMedia = "";

        text.getClass();

        // Lines starting with "> " (quote), "![_] " (media) or "!SGH::" (header) are kept out of
        // the visible text. If several media lines appear, the last one is kept in foundMedia.
        for (String layer : (List<String>) StringsKt.split(text, new String[]{"\n"}, false, 0)) {
            if (!StringsKt.startsWith(layer, "> ", false) && !StringsKt.startsWith(layer, "![_] ", false) && !StringsKt.startsWith(layer, "!SGH::", false)) {
                result = HashUtils.concat(result, layer, "\n");
            }

            if (StringsKt.startsWith(layer, "![_] ", false)) {
                foundMedia = layer;
            }

            // The last quote line and the last media line are saved, replacing older backups. If a
            // message has no such line, the existing backup is left as it was.
            if (saveBak) {
                if (StringsKt.startsWith(layer, "> ", false)) {
                    AppComponents.writeString("reply.bak", layer);
                }

                if (StringsKt.startsWith(layer, "![_] ", false)) {
                    AppComponents.writeString("media.bak", layer);
                }
            }
        }

        // In preview mode, a message made only of header, quote and media lines would be blank. It
        // gets a media label instead.
        if (StringsKt.trim((CharSequence) result).toString().length() == 0 && !saveBak && StringsKt.contains(text, "![_]", false)) {
            result = mediaPreview(foundMedia);
        }

        // Full mode returns the text trimmed but not shortened. Preview mode shortens before
        // trimming, so leading whitespace counts toward the limit.
        return (saveBak ? StringsKt.trim((CharSequence) result) : StringsKt.trim((CharSequence) truncate(result, length))).toString();
    }

    public static final Friend parseHeader(String text) {
        text.getClass();

        Friend friend = new Friend();

        if (StringsKt.startsWith((String) StringsKt.split(text, new String[]{"\n"}, false, 0).get(0), "!SGH::", false)) {
            List split = StringsKt.split((CharSequence) StringsKt.split(text, new String[]{"\n"}, false, 0).get(0), new String[]{"::"}, false, 0);

            String k = (String) CollectionsKt.getOrNull(split, 1);

            if (k == null) {
                k = "";
            }

            String username = (String) CollectionsKt.getOrNull(split, 2);

            if (username == null) {
                username = "";
            }

            String name = (String) CollectionsKt.getOrNull(split, 3);

            if (name == null) {
                name = "";
            }

            String profile = (String) CollectionsKt.getOrNull(split, 4);

            if (profile == null) {
                profile = "";
            }

            if (k.length() > 0) {
                friend.key = k;
                friend.username = username;
                friend.name = name;
                friend.profile = profile;
            }
        }

        return friend;
    }

    public static final boolean isValidUsername(String username) {
        username.getClass();

        // Accepts "@", then a letter, then 3 to 31 letters, digits or underscores, for a total
        // length of 5 to 33. "@abcd" passes and "@abc" fails.
        Pattern regexUsername = Pattern.compile("^\\@[a-zA-Z][a-zA-Z0-9_]{3,31}$");

        regexUsername.getClass();

        return regexUsername.matcher(username).matches();
    }

    public static final void saveFriends() {
        Json json = AppUtils.json;
        SnapshotStateList rippleList = AppState.ripple;

        rippleList.getClass();

        List persistentList = rippleList.toList();

        json.getClass();

        // Stores a snapshot of AppState.ripple as a JSON list under "friends", which is the text
        // isFriend searches.
        AppComponents.writeString("friends", json.encodeToString(new ArrayListSerializer(Friend.Companion.serializer()), persistentList));
    }

    /** Keeps the friends with a chat's new count cleared (saveFriends), so the chat list's badge shows it read (ComposerLoadEffect, as ChatUtils). */
    public static final void updateBadge() {
        saveFriends();
    }

    /**
     * Applies pending per-friend flags before requesting the chat list. ":rename" and
     * ":set-profile" are cleared after use, so each applies once. ":deleted-ban" is reset to "0",
     * but ":deleted" is not reset.
     */
    public static final Object refreshChats(Continuation onComplete) {
        ListIterator iterator = AppState.ripple.listIterator();

        while (iterator.hasNext()) {
            Friend friend = (Friend) iterator.next();

            if (AppComponents.readString(friend.key + ":deleted").equals("1") || AppComponents.readString(friend.key + ":deleted-ban").equals("1")) {
                HashUtils.saveSuffixed(friend.key, ":deleted-ban", "0");
                iterator.remove();
            }

            if (AppComponents.readString(friend.key + ":rename").length() > 0) {
                friend.name = AppComponents.readString(friend.key + ":rename");
                HashUtils.saveSuffixed(friend.key, ":rename", "");
            }

            if (AppComponents.readString(friend.key + ":set-profile").length() > 0) {
                friend.profile = AppComponents.readString(friend.key + ":set-profile");
                HashUtils.saveSuffixed(friend.key, ":set-profile", "");
            }
        }

        Pair[] params = new Pair[1];
        // The list request is keyed by this device's own public key.
        params[0] = new Pair("key", AppComponents.readString("public"));

        return AppUtils.postWithDefaultToken(
                "https://api.example/api/v1/chat-list",
                MapsKt.mapOf(params),
                new ConfigurationBlock(7),
                onComplete, 12
        );
    }

    /**
     * Launches a background task that posts the message for the given friend.
     */
    public static final void postMessage(String key, String message, Friend friend) {
        // Only message and friend are checked for null here. key is passed to the task as given.
        message.getClass();
        friend.getClass();

        // The time is taken on the calling thread before the task starts, so it records when
        // posting was requested.
        LocalDateTime now = LocalDateTime.now();
        kotlinx.coroutines.BuildersKt.launch(ChatScopes.AppScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AppTaskCoroutine(friend, key, message, now, null, 13));
    }

    public static final void allowScreenOff() {
        // 8192 = WindowManager.LayoutParams.FLAG_SECURE
        ComposeKt.getActivity().getWindow().clearFlags(8192);
    }

    public static final String truncate(String text, int maxLength) {
        text.getClass();
        // "abcdef" with maxLength 4 gives "abcd...". A shortened result is maxLength plus 3
        // characters long.
        return text.length() > maxLength ? StringsKt.chunked(text, maxLength).get(0) + "..." : text;
    }

    /**
     * The groups are checked in order and the first match wins. An empty link, or one with no
     * listed extension, gets the file label.
     */
    public static final String mediaPreview(String mediaLink) {
        mediaLink.getClass();
        String res;

        if (mediaLink.length() > 0 && hasExtension(mediaLink, "jpg|jpeg|png|gif|bmp|webp")) {
            res = "\ud83d\udcf7 ";
            return Intrinsics.stringPlus(res, AppUtils.resolveText("@photo"));
        }

        if (mediaLink.length() > 0 && hasExtension(mediaLink, "mp4|avi|mkv|mov|webm|flv|wmv|mpeg|3gp")) {
            res = "\ud83c\udfa5 ";
            return Intrinsics.stringPlus(res, AppUtils.resolveText("@video"));
        }

        if (mediaLink.length() > 0 && hasExtension(mediaLink, "ogg|wav|m4a")) {
            res = "\ud83c\udfa4 ";
            return Intrinsics.stringPlus(res, AppUtils.resolveText("@voice"));
        }

        if (mediaLink.length() > 0 && hasExtension(mediaLink, "ogg|mp3|wav|m4a")) {
            res = "\ud83c\udfa4 ";
            return Intrinsics.stringPlus(res, AppUtils.resolveText("@music"));
        }

        res = "\ud83d\udcce ";
        return Intrinsics.stringPlus(res, AppUtils.resolveText("@file"));
    }

    public static final boolean hasExtension(String url, String extensions) {
        url.getClass();
        boolean r = false;

        // Every extension is tried with no early exit. The result is true if the url ends with "."
        // plus any of them: "x/y.png" with "jpg|png" gives true.
        Iterator<String> it = StringsKt.split(extensions, new String[]{"|"}, false, 0).iterator();
        String ext;

        while (it.hasNext()) {
            ext = it.next();

            if (StringsKt.endsWith(url, '.' + ext, false)) {
                r = true;
            }
        }

        return r;
    }

    public static final void setActiveKey(String key) {
        key.getClass();

        AppState appState = AppState.INSTANCE;

        // The resolved text for key is stored, not key itself.
        String resolve = AppUtils.resolveText(key);
        resolve.getClass();

        AppState.description.setValue(resolve);
    }

    // SecretChatUtils' forms and screens call these (the requests in ChatRequests).

    /** Shows the text of [key] ("@tau" ...) in a toast. */
    public static void toast(String key) {
        AppUtils.showToast(key);
    }

    /** Whether the chat list holds the friend or group of [key]. */
    public static boolean friendExists(String key) {
        return ChatRequests.friendExists(key);
    }

    /** Sends the user's own card to the new friend of [key], so that their list adds this user. */
    public static void introduce(Friend self, String key) {
        ChatRequests.introduce(self, key);
    }

    /** Posts the command [action] ("rename", "set-profile", "lock", "left" ...) with [value] to the group's chat (postMessage). */
    public static void sendGroupAction(String action, String value, Friend group) {
        postMessage(action, value, group);
    }

    /** Clears the last chat's pinned message and drafts before a chat opens. */
    public static void prepareChat() {
        ChatRequests.prepareChat();
    }

    /** Moves the user name to the new public key on the server. */
    public static void uploadPublicKey() {
        ChatRequests.uploadPublicKey();
    }

    /** Claims [username] for the user's public key on the server (ProfileActions kinds 4 and 6). */
    public static void uploadUsername(String username) {
        ChatRequests.uploadUsername(username);
    }

    /** Logs the change of the user's nickname (ProfileActions kind 5). */
    public static void uploadNickname(String nickname) {
        ChatRequests.uploadNickname(nickname);
    }

    // For app/ui/ClickHandler, the login's code check and blocking a user.

    /** The chat server's client (chatStore). */
    public static final HttpClient client = chatStore;

    /** Tells the user [key] (an @key of the strings) in the app's notice, as setActiveKey does. */
    public static final void showMessage(String key) {
        setActiveKey(key);
    }

    /** Refreshes the chat list from the server in the background (refreshChats). */
    public static final void refresh() {
        kotlinx.coroutines.BuildersKt.launch(ChatScopes.AppScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> refreshChats(continuation));
    }

    // formatText as the Kotlin callers name it (SendReplyAction): the text of a message
    // without its header, quote and media lines, [flags] as formatText$default reads them.
    public static String formatText(String text, int maxLength, int flags) {
        return formatText$default(text, maxLength, flags);
    }

    // formatText as SaveReplyAction names it (EmbeddedMessageUtils.extract).
    public static String extract(String text, int maxLength, int flags) {
        return formatText$default(text, maxLength, flags);
    }

    // A message's item (ChatItemLambda) names these so.

    /** The text of a message without its header, quote and media lines (formatText$default: [flags] 4 the whole text, 6 a 30-character preview). */
    public static String shorten(String text, int maxLength, int flags) {
        return formatText$default(text, maxLength, flags);
    }

    /** Posts the group command [action] with [value] to [group]'s chat (sendGroupAction), as a pinned message is sent to its members. */
    public static void syncInvite(String action, String value, Friend group) {
        sendGroupAction(action, value, group);
    }
}
