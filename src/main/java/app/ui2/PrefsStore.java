package app.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.text.Charsets;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import ui.applin.core.ComposeKt;

/**
 * Holds the in-memory preferences and reads and writes page item lists in the current config.
 */
public abstract class PrefsStore {
    public static Pref prefs;

    static {
        Object companion = Pref.Companion;
        // A LinkedHashMap keeps keys in insertion order, so encoding writes entries in the order
        // they were added.
        LinkedHashMap map = new LinkedHashMap();
        Pref pref = new Pref();
        pref.setPrefs(map);
        prefs = pref;
    }

    /**
     * Returns a new mutable list of item names. If the text fails to decode as Info objects, it is
     * decoded as plain strings. If that decode also fails, its exception propagates to the caller.
     */
    public static final List parseItems(String str) {
        try {
            Json json = AppUtils.json;
            Iterable iterable = (Iterable) json.decodeFromString(new ArrayListSerializer(Info.Companion.serializer()), str);
            // Pre-sizes the list from the source when its size is known, and uses 10 otherwise.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(((Info) it.next()).name);
            }
            return new ArrayList(arrayList);
        } catch (Exception unused) {
            // older files store the entries as plain strings
            Json json2 = AppUtils.json;
            return (List) json2.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), str);
        }
    }

    public static final void removeItem(int i, int i2) {
        Json json = AppUtils.json;
        AppState appState = AppState.INSTANCE;
        ((AppPage) AppState.getConfig().pages.get(i)).items.remove(i2);
    }

    /**
     * Swaps item i2 with the one before it. For example, i2 = 3 exchanges positions 2 and 3. It
     * does nothing unless 1 ≤ i2 < size.
     */
    public static final void swapItems(int i, int i2) {
        if (i2 > 0) {
            Json json = AppUtils.json;
            AppState appState = AppState.INSTANCE;
            if (i2 < ((AppPage) AppState.getConfig().pages.get(i)).items.size()) {
                List list = ((AppPage) AppState.getConfig().pages.get(i)).items;
                int i3 = i2 - 1;
                Map item = (Map) list.get(i3);
                List list2 = ((AppPage) AppState.getConfig().pages.get(i)).items;
                Object obj = ((AppPage) AppState.getConfig().pages.get(i)).items.get(i2);
                list2.set(i3, obj);
                ((AppPage) AppState.getConfig().pages.get(i)).items.set(i2, item);
            }
        }
    }

    public static final synchronized void savePrefs() {
        File file = new File(ComposeKt.getActivity().getFilesDir(), "prefs.json");
        Json json = AppUtils.json;
        Pref pref = prefs;
        // Rewrites the whole prefs.json file in the app's files directory from the current prefs
        // object.
        FilesKt.writeText(file, json.encodeToString(Pref.Companion.serializer(), pref), Charsets.UTF_8);
    }

    /** Loads prefs.json from the app's files directory, when a file is there. */
    public static final void loadPrefs() {
        File file = new File(ComposeKt.getActivity().getFilesDir(), "prefs.json");
        if (file.exists()) {
            prefs = AppUtils.json.decodeFromString(Pref.Companion.serializer(), FilesKt.readText(file, Charsets.UTF_8));
        }
    }

    /** The saved value of a key, or "" when it has none. */
    public static final String getPref(String key) {
        String value = prefs.getPrefs().get(key);
        return value == null ? "" : value;
    }

    public static final synchronized void setPref(String key, String value) {
        prefs.getPrefs().put(key, value);
        savePrefs();
    }

    /** Blanks every value whose key contains the given text; the keys stay. */
    public static final synchronized void clearCache(String part) {
        for (Map.Entry<String, String> entry : prefs.getPrefs().entrySet()) {
            if (entry.getKey().contains(part)) {
                entry.setValue("");
            }
        }
        savePrefs();
    }

    // The key reset of the chat (SecretChatUtils.BackupRestoreSection) clears the cache and saves through these.
    /** The values kept in memory beside the prefs (the chat's opened texts); not saved. */
    public static final PrefsCache cache = new PrefsCache();

    /** Writes the prefs held in memory to prefs.json. */
    public static void flush() {
        savePrefs();
    }
}
