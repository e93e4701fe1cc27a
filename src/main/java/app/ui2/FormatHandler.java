/*
 * Handles a value passed back from the page UI, with the behavior picked by kind and applied using
 * a saved index and state. Kinds 0 and 1 set the state to the "ehot" marker or to "onLongClick".
 * Kinds 2 and 3 clear the state, switch the banner to edit, record the index as the scroll offset
 * and store the received map as JSON text in the shared url state. Any other kind takes text,
 * stores it into the config page at index according to the page type, and then launches a save
 * task.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.actions.ActionTask;
import app.studio.ActionComposables;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

public final class FormatHandler implements Function1 { public final int kind;  public final int index;
    public final MutableState state;

    public FormatHandler(int index, MutableState state, int kind) {
        this.kind = kind;
        this.index = index;
        this.state = state;

    }

    @Override
    public Object invoke(Object p0) {
        int kind = this.kind;
        String onLongClick = "onLongClick";
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        MutableState state = this.state;
        switch (kind){
            case 0:{
                boolean isFirstLaunch = AppUtils.isFirstLaunch();
                // Unlike ClickAction kind 0, a first launch on a page that cannot be edited still
                // sets "onLongClick" here.
                state.setValue(isFirstLaunch && ActionComposables.canEdit(index) ? "ehot" : onLongClick);

                return unit;

            }
            case 1:{
                boolean isFirstLaunch = AppUtils.isFirstLaunch();
                state.setValue(isFirstLaunch && ActionComposables.canEdit(index) ? "ehot" : onLongClick);

                return unit;

            }
            case 2:{
                Map it = (Map) p0;

                state.setValue("");
                AppState appState = AppState.INSTANCE;
                AppState.banner.setValue("edit");
                AppState.setScrollOffset(index);
                Json json1 = AppUtils.json;
                StringSerializer stringMapSerializer = StringSerializer.INSTANCE;
                StringSerializer mapDefaults1 = StringSerializer.INSTANCE;
                // Key and value both use the string serializer, so the map must map strings to
                // strings for encoding to succeed.
                LinkedHashMapSerializer stringStringMapSerializer = new LinkedHashMapSerializer(stringMapSerializer, mapDefaults1);
                String encodeToString = json1.encodeToString(stringStringMapSerializer, it);

                final String url = encodeToString;

                final MutableState mutable = AppState.url;
                // The state is cleared and the banner set before the url changes.
                mutable.setValue(url);
                return unit;
            }

            case 3:{
                Map it = (Map) p0;

                state.setValue("");
                AppState appState = AppState.INSTANCE;
                AppState.banner.setValue("edit");

                AppState.setScrollOffset(index);
                Json json1 = AppUtils.json;

                StringSerializer stringMapSerializer = StringSerializer.INSTANCE;
                StringSerializer mapDefaults1 = StringSerializer.INSTANCE;
                LinkedHashMapSerializer stringStringMapSerializer = new LinkedHashMapSerializer(stringMapSerializer, mapDefaults1);
                String encodeToString = json1.encodeToString(stringStringMapSerializer, it);

                final String url = encodeToString;
                final MutableState mutable = AppState.url;
                mutable.setValue(url);
                return unit;
            }
            default:{
                String it = (String) p0;
                try {
                    Object obj = state.getValue();
                    // This list is read only for the page type; the changes go to the page at the
                    // same index in AppState's config.
                    final List<AppPage> pages = (List<AppPage>) obj;

                    AppPage appPage = pages.get(index);
                    // Locale.ROOT keeps the lowercasing independent of the device language, so a
                    // type such as "Markdown" always matches "markdown".
                    String lowerCase = appPage.getType().toLowerCase(Locale.ROOT);

                    switch (lowerCase) {
                        case "wizard", "ebook": {
                            AppState appState = AppState.INSTANCE;
                            List subPages = ((AppPage) AppState.getConfig().pages.get(index)).pages;

                            // The stored sub-page index falls back to 0 when missing or negative.
                            String insidePage = AppComponents.readPref(AppState.getPackageName() + ":" + index + ":insidePage");
                            // parseInt throws on any non-numeric text, which lands in the catch
                            // below; a stored "5" picks sub-page 5.
                            int parsed = Integer.parseInt(insidePage.length() == 0 ? "0" : insidePage);
                            int i = parsed < 0 ? 0 : parsed;

                            ArrayList list1 = AppUtils.parseMarkdown(it);

                            // Replaces the sub-page at i with a copy of the parsed list; an i at
                            // or past the list's size throws and reaches the catch.
                            subPages.set(i, new ArrayList(list1));

                            break;
                        }
                        case "form", "main", "term", "text", "listing": {
                            AppState appState2 = AppState.INSTANCE;

                            AppPage appPageBook = (AppPage) AppState.getConfig().pages.get(index);
                            ArrayList list2 = AppUtils.parseMarkdown(it);
                            ArrayList applList = new ArrayList(list2);
                            // The whole element list is replaced, not merged.
                            appPageBook.elements = applList;
                            break;
                        }
                        case "markdown": {
                            AppState appStateMarkDown = AppState.INSTANCE;
                            AppPage appPage2 = (AppPage) AppState.getConfig().pages.get(index);
                            // Markdown pages keep the raw text without parsing.
                            appPage2.markDownText = it;
                            break;
                        }
                        default:
                            // Other page types change nothing but still reach the task launch.
                            break;
                    }
                    // Reached only when no step above threw. Any throw in this branch is told as
                    // the not-saved text, and the task is not launched.
                    BuildersKt.launch(AppScope.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionTask(2, 24, null));
                } catch (Throwable e) {
                    AppUtils.showToast("@file_not_saved");
                }
                return unit;
            }

        }

    }
}
