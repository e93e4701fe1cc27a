/*
 * Applies one edited string to a single property of an ElementItem inside the configuration
 * returned by AppState.getConfig(). A LazyLambda is built with the target's position and a kind
 * code. Each call to invoke casts its argument to String, picks the property by kind, walks from a
 * page in config.pages down to the element and assigns the value. Boolean, integer and list
 * properties are converted first. Kinds 10 to 12 go through three private helpers and every other
 * kind is handled inline in invoke; nothing is cached, so each call navigates the configuration as
 * it stands at that moment.
 */
package app.editor;

import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.ui2.AppPage;
import app.ui2.AppState;
import app.ui2.AppUtils;
import app.ui2.ElementItem;

import kotlinx.serialization.internal.StringSerializer;

/**
 * Writes an edited property value into the element addressed by the stored indices.
 * An index of -1 means that nesting level is not used; {@code kind} selects the property.
 */
public final class LazyLambda
implements Function1 {

    /**
     * Property selector read only by invoke: 0 check, 1 textColor, 2 center, 3 elevation, 4 url, 5
     * src, 6 items, 7 text, 8 textStyle, 9 textSize, 10 hint, 11 hintColor, 12 hintStyle, and any
     * other value writes title.
     */
    public final int kind;
    /**
     * When true the first-level element comes from the page's own elements list and listIndex is
     * never read; when false it comes from the inner list stored at page.pages.get(listIndex).
     */
    public final boolean topLevel;
    /**
     * Position in the first-level element's elements list; -1 stops the walk at the first-level
     * element. It must be a real index whenever itemIndex is set: -1 here with itemIndex set fails
     * both earlier tests, reaches the deepest branch and passes -1 to List.get.
     */
    public final int sectionIndex;
    /**
     * Position in the second-level element's elements list, honored only together with a real
     * sectionIndex; -1 stops the walk one level down.
     */
    public final int itemIndex;
    /**
     * Index into config.pages choosing the AppPage that every navigation path starts from.
     */
    public final int groupIndex;
    /**
     * Index into that page's pages, whose entry is cast to a List and indexed by entryIndex; read
     * only when topLevel is false.
     */
    public final int listIndex;
    /**
     * Index of the first-level element, taken from page.elements when topLevel is true and from
     * the inner list otherwise.
     */
    public final int entryIndex;

    /**
     * Stores the position and kind without checking them; kind is passed last even though it is
     * the first field. Bounds are only tested when invoke runs, so an out-of-range index surfaces
     * as an exception at call time, and an index that was valid at construction can point to a
     * different element if the lists change in between.
     */
    public LazyLambda(boolean topLevel, int sectionIndex, int itemIndex, int groupIndex, int listIndex, int entryIndex, int kind) {
        this.kind = kind;
        this.topLevel = topLevel;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.groupIndex = groupIndex;
        this.listIndex = listIndex;
        this.entryIndex = entryIndex;
    }

    /**
     * Handles kind 10 by writing the argument unchanged to hint. The walk has two axes: topLevel
     * chooses whether the first-level element comes from page.elements or from an inner list, and
     * sectionIndex/itemIndex choose zero, one or two further elements lookups, giving six paths.
     * Example: topLevel true, groupIndex 0, entryIndex 2, sectionIndex 1, itemIndex -1 sets
     * pages[0].elements[2].elements[1].hint.
     */
    private final Object applyFirstString(Object object) {
        // Cast happens before any navigation, so a non-String argument throws ClassCastException
        // and nothing is written.
        String string = (String) object;
        boolean topLevel = this.topLevel;
        int sectionIndex = this.sectionIndex;
        int itemIndex = this.itemIndex;
        int groupIndex = this.groupIndex;
        int entryIndex = this.entryIndex;
        // Inner-list path: the first-level element sits in the List at page.pages.get(listIndex),
        // so listIndex is only read inside this branch.
        if (!topLevel) {
            int listIndex = this.listIndex;
            // Both deeper indices unset: the first-level element itself is the target.
            if (sectionIndex == -1 && itemIndex == -1) {
                Json codec = AppUtils.json;
                AppState state = AppState.INSTANCE;
                ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).hint = string;
            } else if (itemIndex == -1) {
                // Only sectionIndex set: one level down into the first-level element's elements.
                Json codec = AppUtils.json;
                AppState state = AppState.INSTANCE;
                ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).hint = string;
            } else {
                // Both indices set: two levels down; for example sectionIndex 0 and itemIndex 3
                // reach entry.elements[0].elements[3].
                Json codec = AppUtils.json;
                AppState state = AppState.INSTANCE;
                ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).hint = string;
            }
        } else if (sectionIndex == -1 && itemIndex == -1) {
            // Page-elements path: the first-level element is page.elements.get(entryIndex), with
            // no deeper lookup.
            Json codec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).hint = string;
        } else if (itemIndex == -1) {
            // One level below the page element, chosen by sectionIndex.
            Json codec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).hint = string;
        } else {
            // Two levels below the page element; each intermediate object is cast to ElementItem,
            // so a different type in a list throws ClassCastException here.
            Json codec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).hint = string;
        }
        // Unit.INSTANCE is the result a Kotlin (String) -> Unit callback expects; the assignment
        // above is the only effect.
        return Unit.INSTANCE;
    }

    /**
     * Handles kind 11 with the same six-way navigation as applyFirstString, storing the argument
     * in hintColor exactly as given, without parsing or validating it.
     */
    private final Object applySecondString(Object object) {
        String string = (String) object;
        boolean topLevel = this.topLevel;
        int sectionIndex = this.sectionIndex;
        int itemIndex = this.itemIndex;
        int groupIndex = this.groupIndex;
        int entryIndex = this.entryIndex;
        // Inner-list path, using listIndex to reach the List of first-level elements.
        if (!topLevel) {
            int listIndex = this.listIndex;
            // Target is the inner-list element itself.
            if (sectionIndex == -1 && itemIndex == -1) {
                Json codec = AppUtils.json;
                AppState state = AppState.INSTANCE;
                ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).hintColor = string;
            } else if (itemIndex == -1) {
                // Target is one level inside the inner-list element.
                Json codec = AppUtils.json;
                AppState state = AppState.INSTANCE;
                ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).hintColor = string;
            } else {
                // Target is two levels inside the inner-list element.
                Json codec = AppUtils.json;
                AppState state = AppState.INSTANCE;
                ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).hintColor = string;
            }
        } else if (sectionIndex == -1 && itemIndex == -1) {
            // Page-elements path with no deeper lookup.
            Json codec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).hintColor = string;
        } else if (itemIndex == -1) {
            // Page-elements path, one level deeper via sectionIndex.
            Json codec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).hintColor = string;
        } else {
            // Page-elements path, two levels deeper via sectionIndex then itemIndex.
            Json codec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).hintColor = string;
        }
        // Returns Unit after the single write.
        return Unit.INSTANCE;
    }

    /**
     * Handles kind 12, storing the argument unchanged in hintStyle; navigation matches the other
     * two helpers, so a change to the addressing rules has to be made in all three helpers and in
     * every inline case of invoke.
     */
    private final Object applyThirdString(Object object) {
        String string = (String) object;
        boolean topLevel = this.topLevel;
        int sectionIndex = this.sectionIndex;
        int itemIndex = this.itemIndex;
        int groupIndex = this.groupIndex;
        int entryIndex = this.entryIndex;
        // Inner-list path; listIndex is read here and nowhere on the topLevel path.
        if (!topLevel) {
            int listIndex = this.listIndex;
            // Neither deeper index set, so the inner-list element receives the style.
            if (sectionIndex == -1 && itemIndex == -1) {
                Json codec = AppUtils.json;
                AppState state = AppState.INSTANCE;
                ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).hintStyle = string;
            } else if (itemIndex == -1) {
                // sectionIndex set and itemIndex unset: one level down.
                Json codec = AppUtils.json;
                AppState state = AppState.INSTANCE;
                ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).hintStyle = string;
            } else {
                // Both set: two levels down.
                Json codec = AppUtils.json;
                AppState state = AppState.INSTANCE;
                ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).hintStyle = string;
            }
        } else if (sectionIndex == -1 && itemIndex == -1) {
            // Page-elements path, writing to page.elements.get(entryIndex) directly.
            Json codec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).hintStyle = string;
        } else if (itemIndex == -1) {
            // One level below the page element.
            Json codec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).hintStyle = string;
        } else {
            // Two levels below the page element.
            Json codec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).hintStyle = string;
        }
        // Returns Unit after the single write.
        return Unit.INSTANCE;
    }

    /**
     * Entry point of the Function1: dispatches on kind. Kinds 10 to 12 delegate to the helpers,
     * which re-read the fields themselves; the remaining kinds use the locals copied below. Every
     * branch casts the argument to String first, so a non-String value throws ClassCastException
     * before any write.
     */
    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        // Fallback for kind 3 when the text does not parse as an int.
        int defaultElevation = 0;
        // Shared return value for the inline cases.
        Unit unit = Unit.INSTANCE;
        int entryIndex = this.entryIndex;
        int listIndex = this.listIndex;
        int groupIndex = this.groupIndex;
        int itemIndex = this.itemIndex;
        int sectionIndex = this.sectionIndex;
        boolean topLevel = this.topLevel;
        // Case labels match by value, so the default block placed among them still runs only for
        // kinds outside 0 to 12, such as 13 or -1.
        switch (kind) {
            case 12: {
                // Kind 12: hintStyle.
                return this.applyThirdString(object);
            }
            case 11: {
                // Kind 11: hintColor.
                return this.applySecondString(object);
            }
            case 10: {
                // Kind 10: hint.
                return this.applyFirstString(object);
            }
            default: {
                // Default writes title, so an unrecognized kind code edits the title rather than
                // failing.
                String string = (String) object;
                // Inner-list path through page.pages.get(listIndex).
                if (!topLevel) {
                    // Title of the inner-list element itself.
                    if (sectionIndex == -1 && itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).title = string;
                    } else if (itemIndex == -1) {
                        // Title one level inside the inner-list element.
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).title = string;
                    } else {
                        // Title two levels inside the inner-list element.
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).title = string;
                    }
                } else if (sectionIndex == -1 && itemIndex == -1) {
                    // Title of page.elements.get(entryIndex).
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).title = string;
                } else if (itemIndex == -1) {
                    // Title one level below the page element.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).title = string;
                } else {
                    // Title two levels below the page element.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).title = string;
                }
                // Unit after the write.
                return unit;
            }
            // Kind 9, textSize: the text is parsed with Kotlin's toIntOrNull, which returns null
            // for non-numeric text and for values outside the int range, and null falls back to
            // 16. Example: "24" stores 24, while "24px" or "99999999999" stores 16.
            case 9: {
                String string = (String) object;
                // Fallback text size, fixed per call rather than held in a field.
                int defaultTextSize = 16;
                if (!topLevel) {
                    if (sectionIndex == -1 && itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        // A leading minus sign parses, so "-4" stores -4; no range check follows
                        // the parse.
                        Integer parsed = StringsKt.toIntOrNull(string);
                        ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).textSize = parsed != null ? parsed.intValue() : defaultTextSize;
                    } else if (itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        // Same parse and fallback, one level inside the inner-list element.
                        Integer parsed = StringsKt.toIntOrNull(string);
                        ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).textSize = parsed != null ? parsed.intValue() : defaultTextSize;
                    } else {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        // Same parse and fallback, two levels inside the inner-list element.
                        Integer parsed = StringsKt.toIntOrNull(string);
                        ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).textSize = parsed != null ? parsed.intValue() : defaultTextSize;
                    }
                } else if (sectionIndex == -1 && itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    // Page-elements path, no deeper lookup.
                    Integer parsed = StringsKt.toIntOrNull(string);
                    ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).textSize = parsed != null ? parsed.intValue() : defaultTextSize;
                } else if (itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    // Page-elements path, one level deeper.
                    Integer parsed = StringsKt.toIntOrNull(string);
                    ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).textSize = parsed != null ? parsed.intValue() : defaultTextSize;
                } else {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    // Page-elements path, two levels deeper.
                    Integer parsed = StringsKt.toIntOrNull(string);
                    ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).textSize = parsed != null ? parsed.intValue() : defaultTextSize;
                }
                // Unit after the write.
                return unit;
            }
            // Kind 8: textStyle is stored exactly as given.
            case 8: {
                String string = (String) object;
                // Inner-list path.
                if (!topLevel) {
                    if (sectionIndex == -1 && itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).textStyle = string;
                    } else if (itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).textStyle = string;
                    } else {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).textStyle = string;
                    }
                } else if (sectionIndex == -1 && itemIndex == -1) {
                    // Page-elements path, writing to the page element directly.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).textStyle = string;
                } else if (itemIndex == -1) {
                    // One level below the page element.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).textStyle = string;
                } else {
                    // Two levels below the page element.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).textStyle = string;
                }
                // Unit after the write.
                return unit;
            }
            // Kind 7: text is stored exactly as given.
            case 7: {
                String string = (String) object;
                if (!topLevel) {
                    // Both deeper indices unset: the inner-list element receives the text.
                    if (sectionIndex == -1 && itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).text = string;
                    } else if (itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).text = string;
                    } else {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).text = string;
                    }
                } else if (sectionIndex == -1 && itemIndex == -1) {
                    // Page-elements path with no deeper lookup.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).text = string;
                } else if (itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).text = string;
                } else {
                    // Two levels below the page element via sectionIndex then itemIndex.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).text = string;
                }
                // Unit after the write.
                return unit;
            }
            // Kind 6: the text is decoded as a JSON array of strings with the shared AppUtils.json
            // instance and the resulting list is passed to setItems. Example: ["a","b"] gives a
            // two-element list; text that is not a JSON string array makes decodeFromString throw,
            // the exception leaves invoke and the element keeps its previous items.
            case 6: {
                String string = (String) object;
                if (!topLevel) {
                    if (sectionIndex == -1 && itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        // Java evaluates the call target before its argument, so the element is
                        // located before decoding; a bad index therefore throws before a bad JSON
                        // string is noticed.
                        Json json = AppUtils.json;
                        ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).setItems((List) json.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), string));
                    } else if (itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        // Same decode and setItems, one level inside the inner-list element.
                        Json json = AppUtils.json;
                        ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).setItems((List) json.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), string));
                    } else {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        // Same decode and setItems, two levels inside the inner-list element.
                        Json json = AppUtils.json;
                        ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).setItems((List) json.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), string));
                    }
                } else if (sectionIndex == -1 && itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    // Page-elements path; the decoded list replaces the page element's items.
                    Json json = AppUtils.json;
                    ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).setItems((List) json.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), string));
                } else if (itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    // One level below the page element.
                    Json json = AppUtils.json;
                    ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).setItems((List) json.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), string));
                } else {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    // Two levels below the page element.
                    Json json = AppUtils.json;
                    ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).setItems((List) json.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), string));
                }
                // Unit after setItems returns.
                return unit;
            }
            // Kind 5: src is stored exactly as given.
            case 5: {
                String string = (String) object;
                if (!topLevel) {
                    // Inner-list element itself.
                    if (sectionIndex == -1 && itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).src = string;
                    } else if (itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).src = string;
                    } else {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).src = string;
                    }
                } else if (sectionIndex == -1 && itemIndex == -1) {
                    // Page element itself.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).src = string;
                } else if (itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).src = string;
                } else {
                    // Two levels below the page element.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).src = string;
                }
                // Unit after the write.
                return unit;
            }
            // Kind 4: url is stored as given; no format is checked.
            case 4: {
                String string = (String) object;
                if (!topLevel) {
                    // Inner-list element itself.
                    if (sectionIndex == -1 && itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).url = string;
                    } else if (itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).url = string;
                    } else {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).url = string;
                    }
                } else if (sectionIndex == -1 && itemIndex == -1) {
                    // Page element itself.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).url = string;
                } else if (itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).url = string;
                } else {
                    // Two levels below the page element.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).url = string;
                }
                // Unit after the write.
                return unit;
            }
            // Kind 3, elevation: parsed with toIntOrNull and falling back to defaultElevation, 0.
            // Example: "3" stores 3, "high" or "2.5" stores 0.
            case 3: {
                String string = (String) object;
                if (!topLevel) {
                    if (sectionIndex == -1 && itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        // Parse is repeated in each branch; only the chosen branch runs it.
                        Integer parsed = StringsKt.toIntOrNull(string);
                        ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elevation = parsed != null ? parsed.intValue() : defaultElevation;
                    } else if (itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        Integer parsed = StringsKt.toIntOrNull(string);
                        ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elevation = parsed != null ? parsed.intValue() : defaultElevation;
                    } else {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        Integer parsed = StringsKt.toIntOrNull(string);
                        ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).elevation = parsed != null ? parsed.intValue() : defaultElevation;
                    }
                } else if (sectionIndex == -1 && itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    // Page-elements path with the same parse and fallback.
                    Integer parsed = StringsKt.toIntOrNull(string);
                    ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elevation = parsed != null ? parsed.intValue() : defaultElevation;
                } else if (itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    Integer parsed = StringsKt.toIntOrNull(string);
                    ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elevation = parsed != null ? parsed.intValue() : defaultElevation;
                } else {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    // Two levels below the page element, same parse and fallback.
                    Integer parsed = StringsKt.toIntOrNull(string);
                    ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).elevation = parsed != null ? parsed.intValue() : defaultElevation;
                }
                // Unit after the write.
                return unit;
            }
            // Kind 2, center: Boolean.parseBoolean yields true only for "true" ignoring case.
            // Example: "True" stores true, while "1", "yes" or null store false.
            case 2: {
                String string = (String) object;
                if (!topLevel) {
                    // Inner-list element itself.
                    if (sectionIndex == -1 && itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).center = Boolean.parseBoolean(string);
                    } else if (itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).center = Boolean.parseBoolean(string);
                    } else {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).center = Boolean.parseBoolean(string);
                    }
                } else if (sectionIndex == -1 && itemIndex == -1) {
                    // Page element itself.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).center = Boolean.parseBoolean(string);
                } else if (itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).center = Boolean.parseBoolean(string);
                } else {
                    // Two levels below the page element.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).center = Boolean.parseBoolean(string);
                }
                // Unit after the write.
                return unit;
            }
            // Kind 1: textColor is stored exactly as given, with no colour parsing.
            case 1: {
                String string = (String) object;
                if (!topLevel) {
                    // Inner-list element itself.
                    if (sectionIndex == -1 && itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).textColor = string;
                    } else if (itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).textColor = string;
                    } else {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).textColor = string;
                    }
                } else if (sectionIndex == -1 && itemIndex == -1) {
                    // Page element itself.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).textColor = string;
                } else if (itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).textColor = string;
                } else {
                    // Two levels below the page element.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).textColor = string;
                }
                // Unit after the write.
                return unit;
            }
            // Kind 0, check: parsed like center, so only case-insensitive "true" sets it and any
            // other text clears it.
            case 0: {
                String string = (String) object;
                if (!topLevel) {
                    // Inner-list element itself.
                    if (sectionIndex == -1 && itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).check = Boolean.parseBoolean(string);
                    } else if (itemIndex == -1) {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).check = Boolean.parseBoolean(string);
                    } else {
                        Json codec = AppUtils.json;
                        AppState state = AppState.INSTANCE;
                        ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(groupIndex)).pages.get(listIndex)).get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).check = Boolean.parseBoolean(string);
                    }
                } else if (sectionIndex == -1 && itemIndex == -1) {
                    // Page element itself.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).check = Boolean.parseBoolean(string);
                } else if (itemIndex == -1) {
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).check = Boolean.parseBoolean(string);
                } else {
                    // Two levels below the page element.
                    Json codec = AppUtils.json;
                    AppState state = AppState.INSTANCE;
                    ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(groupIndex)).elements.get(entryIndex)).elements.get(sectionIndex)).elements.get(itemIndex)).check = Boolean.parseBoolean(string);
                }
                // Unit after the write; every case ends in a return, so no case falls through into
                // the next label.
                return unit;
            }
        }
    }
}
