package app.settings;

import app.actions.ActionTask;
import app.ui2.AppNavItem;
import app.ui2.AppPage;
import app.ui2.AppScope;
import app.ui2.AppState;
import app.ui2.Command;
import app.ui2.ElementItem;
import app.ui2.StringResources;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

/**
 * One callback type for many setting edits. kind picks the field that invoke writes, and index
 * picks the page or nav item in the current config. Each call changes that config in place and
 * returns Unit.
 */
public final class SettingFieldUpdater implements Function1 {
    public final int kind;
    public final int index;

    /**
     * The header is not kept. This form always builds kind 0, which appends indices to a list
     * holder.
     */
    public SettingFieldUpdater(LazyListState header, int index) {
        kind = 0;
        this.index = index;
    }

    /**
     * argument must match kind: a ListHolder for 0, an ElementItem for 1, and a String for every
     * other kind. A wrong type throws ClassCastException, and a null throws NullPointerException
     * before any config field is written.
     */
    @Override
    public Object invoke(Object argument) {
        int kind = this.kind;
        Function1 fallback = null;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        switch (kind) {
            case 0: {
                NestedPrefetchScope receiver = (NestedPrefetchScope) argument;
                Snapshot observer = Snapshot.Companion.getCurrentThreadSnapshot();
                // With no current observer, readObserver stays null and null is passed on to exit.
                Function1 readObserver = observer != null ? observer.getReadObserver() : fallback;
                Snapshot.Companion.restoreNonObservable(observer, Snapshot.Companion.makeCurrentNonObservable(observer), readObserver);
                int num = receiver.getNestedPrefetchItemCount();
                // A count of -1 is treated as two entries, so with index 5 this adds 5 and 6. A
                // count of 0, or any other negative value, adds nothing.
                if (num == -1) {
                    num = 2;
                }
                for (int i = 0; i < num; i++) {
                    receiver.schedulePrefetch(index + i);
                }
                return unit;
            }
            case 1: {
                ElementItem item = (ElementItem) argument;
                item.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                // index must be a valid position in pages, or get throws
                // IndexOutOfBoundsException. The same holds in every case below, with appNav.items
                // used for the nav item cases.
                List elements = ((AppPage) AppState.getConfig().pages.get(index)).elements;
                // This appends, so adding the same item twice leaves two entries.
                elements.add(item);
                return unit;
            }
            case 2: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppNavItem navItem = (AppNavItem) AppState.getConfig().appNav.items.get(index);
                // This throws NullPointerException if the list holds null at index. The field is
                // written only after this check passes.
                navItem.getClass();
                navItem.currentPage = value;
                return unit;
            }
            case 3: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.getClass();
                // Only "true", in any letter case, gives true. Any other text, including an empty
                // string, gives false and never throws.
                page.appNavShow = Boolean.parseBoolean(value);
                return unit;
            }
            case 4: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppNavItem navItem = (AppNavItem) AppState.getConfig().appNav.items.get(index);
                navItem.getClass();
                navItem.url = value;
                return unit;
            }
            case 5: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppNavItem navItem = (AppNavItem) AppState.getConfig().appNav.items.get(index);
                navItem.getClass();
                navItem.text = value;
                return unit;
            }
            case 6: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppNavItem navItem = (AppNavItem) AppState.getConfig().appNav.items.get(index);
                navItem.getClass();
                navItem.textColor = value;
                return unit;
            }
            case 7: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppNavItem navItem = (AppNavItem) AppState.getConfig().appNav.items.get(index);
                navItem.getClass();
                navItem.textStyle = value;
                return unit;
            }
            case 8: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppNavItem navItem = (AppNavItem) AppState.getConfig().appNav.items.get(index);
                // Non-numeric text such as "12px" throws NumberFormatException out of invoke and
                // leaves textSize unchanged, while "12" stores 12. Every Integer.parseInt case
                // below behaves the same way.
                navItem.textSize = Integer.parseInt(value);
                return unit;
            }
            case 9: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppNavItem navItem = (AppNavItem) AppState.getConfig().appNav.items.get(index);
                navItem.getClass();
                navItem.logo = value;
                return unit;
            }
            case 10: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppNavItem navItem = (AppNavItem) AppState.getConfig().appNav.items.get(index);
                navItem.getClass();
                navItem.logoHover = value;
                return unit;
            }
            case 11: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppNavItem navItem = (AppNavItem) AppState.getConfig().appNav.items.get(index);
                navItem.logoSize = Integer.parseInt(value);
                return unit;
            }
            case 12: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppNavItem navItem = (AppNavItem) AppState.getConfig().appNav.items.get(index);
                Json enumMetadata = StringResources.json;
                enumMetadata.getClass();
                // The value is decoded as a JSON list of Command. If decode throws, the exception
                // propagates and onClick keeps its old list.
                List onClick = (List) enumMetadata.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), value);
                navItem.getClass();
                onClick.getClass();
                navItem.onClick = onClick;
                return unit;
            }
            case 13: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.getClass();
                page.termAcceptBeforeColor = value;
                return unit;
            }
            case 14: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.getClass();
                page.chatKey = value;
                return unit;
            }
            case 15: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.getClass();
                page.chatName = value;
                return unit;
            }
            case 16: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.getClass();
                page.chatProfile = value;
                return unit;
            }
            case 17: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.getClass();
                page.wizardNextText = value;
                return unit;
            }
            case 18: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.wizardNextSize = Integer.parseInt(value);
                return unit;
            }
            case 19: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.getClass();
                page.wizardNextTextFinish = value;
                return unit;
            }
            case 20: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.getClass();
                page.wizardNextTextColor = value;
                return unit;
            }
            case 21: {
                String value = (String) argument;
                value.getClass();
                // Unlike every other case, any failure here is swallowed, including bad JSON or a
                // bad index, and invoke still returns Unit.
                try {
                    Json json = StringResources.json;
                    AppState appState = AppState.INSTANCE;
                    List pages = AppState.getConfig().pages;
                    Json enumMetadata = StringResources.json;
                    enumMetadata.getClass();
                    // This replaces the whole page object, so a reference held to the old page no
                    // longer reflects the config.
                    pages.set(index, enumMetadata.decodeFromString((KSerializer) AppPage.Companion.serializer(), value));
                    // The launch runs only after set succeeds. A failed decode therefore leaves
                    // the old page in place and starts no coroutine.
                    BuildersKt.launch(AppScope.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionTask(2, 3, null));
                } catch (Throwable ignored) {
                }
                return unit;
            }
            case 22: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.getClass();
                page.wizardNextTextStyle = value;
                return unit;
            }
            case 23: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.wizardNextTextSize = Integer.parseInt(value);
                return unit;
            }
            case 24: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.getClass();
                page.wizardNextColor = value;
                return unit;
            }
            case 25: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.getClass();
                page.termAcceptBeforeText = value;
                return unit;
            }
            case 26: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.wizardNextRadius = Integer.parseInt(value);
                return unit;
            }
            case 27: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.wizardNextMargin = Integer.parseInt(value);
                return unit;
            }
            case 28: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                page.wizardNextMarginLine = Integer.parseInt(value);
                return unit;
            }
            // Every kind outside 0 to 28 lands here, including negative values, and writes
            // wizardNextOnClick.
            default: {
                String value = (String) argument;
                value.getClass();
                Json json = StringResources.json;
                AppState appState = AppState.INSTANCE;
                AppPage page = (AppPage) AppState.getConfig().pages.get(index);
                Json enumMetadata = StringResources.json;
                enumMetadata.getClass();
                // If decode throws, the exception propagates and wizardNextOnClick keeps its old
                // list.
                List onClick = (List) enumMetadata.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), value);
                page.getClass();
                onClick.getClass();
                page.wizardNextOnClick = onClick;
                return unit;
            }
        }
    }

    /**
     * The parameter order is index then kind, which is the reverse of the field order.
     */
    public SettingFieldUpdater(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }
}
