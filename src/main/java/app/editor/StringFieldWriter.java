/*
 * Converts new text into one setting of a page in AppState's configuration, covering the title
 * bar, hidden web elements, web routes, splash screen and term-acceptance text. An instance fixes
 * a page position and selector; each invoke fetches that page again, converts the text and assigns
 * it as the last step. Besides plain text, int and boolean conversions, three selectors turn a
 * comma-separated string into a trimmed string list, and one decodes a JSON array into WebRoute
 * objects. Selectors 0 to 28 are explicit, and all others write termAcceptAfterTextStyle.
 */
package app.editor;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;
import app.ui2.AppPage;
import app.ui2.AppState;
import app.ui2.StringResources;
import app.ui2.WebRoute;

// Writes an edited text value into one field of the page at {@code index};
// {@code kind} selects the field.
public final class StringFieldWriter implements Function1 {
  /**
   * Chooses the branch in invoke; values outside 0 to 28 are not rejected but handled by the
   * default branch.
   */
  public final int kind;
  /**
   * Index into the configuration's items, read each time invoke runs rather than once at
   * construction.
   */
  public final int index;

  /**
   * Position comes first and selector second; the fields are assigned in the opposite order, which
   * has no effect on behaviour.
   */
  public StringFieldWriter(int index, int kind) {
    this.kind = kind;
    this.index = index;
  }

  /**
   * The argument must be a non-null String: a non-String fails the cast and null fails the
   * getClass check at the top of each branch, both before the page is fetched. The returned Unit
   * carries no information.
   */
  @Override public final Object invoke(Object newValue) {
    int kind = this.kind;
    Unit _u = Unit.INSTANCE;
    int index = this.index;
    String text = (String) newValue;
    switch (kind) {
      case 0: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.listingView = text;
        return _u;
      }
      // titleShow is true only for "true" ignoring case; "false", "no" or an empty string all give
      // false.
      case 1: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.titleShow = value;
        return _u;
      }
      case 2: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.titleColor = text;
        return _u;
      }
      case 3: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.titleText = text;
        return _u;
      }
      case 4: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.termAcceptBeforeTextColor = text;
        return _u;
      }
      // titleTextSize requires a plain decimal int; "20" stores 20 but "20sp" throws
      // NumberFormatException and the size is left as it was.
      case 5: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.titleTextSize = value;
        return _u;
      }
      case 6: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.titleTextColor = text;
        return _u;
      }
      case 7: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.titleTextStyle = text;
        return _u;
      }
      case 8: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.titleMenu = text;
        return _u;
      }
      case 9: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.titleBackLogo = text;
        return _u;
      }
      case 10: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.titleMenuLogo = text;
        return _u;
      }
      case 11: {
        // The URL is stored exactly as typed; no format check or trimming is done, so surrounding
        // spaces are kept.
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.webURL = text;
        return _u;
      }
      // Splits on every comma with no limit and no case folding, trims whitespace from each part
      // and stores a fresh list: "main, ad-box ,footer" becomes [main, ad-box, footer]. Empty
      // parts are kept, so "a,,b" gives [a, , b] and a trailing comma adds a final empty entry. An
      // empty text gives a list holding one empty string rather than an empty list.
      case 12: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        List<String> ids = kotlin.text.StringsKt.split(text, new String[] {","}, false, 0);
        Iterable parts = ids;
        // The capacity hint equals the number of split parts because the split result is a
        // collection; 10 is used only for an iterable of unknown size.
        Collection<String> trimmedParts =
            new ArrayList<>(
                kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator iterator = parts.iterator();
        while (iterator.hasNext()) {
          Object item = iterator.next();
          String it = (String) item;
          CharSequence trimmed = kotlin.text.StringsKt.trim(it);
          String part = trimmed.toString();
          trimmedParts.add(part);
        }
        // Copying into a new ArrayList gives the page its own list, independent of the split
        // result and of any earlier value.
        List<String> value = new ArrayList<>(trimmedParts);
        page.getClass();
        page.webHideByID = value;
        return _u;
      }
      case 13: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        // Applies the same split-and-trim rule as the ID list to element names; spaces inside a
        // part, as in "a b", are preserved because only the ends are trimmed.
        List<String> ids = kotlin.text.StringsKt.split(text, new String[] {","}, false, 0);
        Iterable parts = ids;
        Collection<String> trimmedParts =
            new ArrayList<>(
                kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator iterator = parts.iterator();
        while (iterator.hasNext()) {
          Object item = iterator.next();
          String it = (String) item;
          CharSequence trimmed = kotlin.text.StringsKt.trim(it);
          String part = trimmed.toString();
          trimmedParts.add(part);
        }
        List<String> value = new ArrayList<>(trimmedParts);
        page.getClass();
        page.webHideByName = value;
        return _u;
      }
      case 14: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        // Tag names are split and trimmed the same way; duplicates are not removed, so "div,div"
        // stores two entries.
        List<String> ids = kotlin.text.StringsKt.split(text, new String[] {","}, false, 0);
        Iterable parts = ids;
        Collection<String> trimmedParts =
            new ArrayList<>(
                kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator iterator = parts.iterator();
        while (iterator.hasNext()) {
          Object item = iterator.next();
          String it = (String) item;
          CharSequence trimmed = kotlin.text.StringsKt.trim(it);
          String part = trimmed.toString();
          trimmedParts.add(part);
        }
        List<String> value = new ArrayList<>(trimmedParts);
        page.getClass();
        page.webHideByTag = value;
        return _u;
      }
      case 15: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.termAcceptBeforeTextSize = value;
        return _u;
      }
      // Expects a JSON array of WebRoute objects, decoded with the shared Json instance. "[]"
      // clears the routes, while malformed or mismatched JSON throws from decodeFromString, so
      // webRoutes keeps its prior list. The decoded list replaces the old one entirely.
      case 16: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        Json codec = StringResources.json;
        codec.getClass();
        List<WebRoute> value =
            (List)
                codec.decodeFromString(
                    new ArrayListSerializer(WebRoute.Companion.serializer()), text);
        page.getClass();
        value.getClass();
        page.webRoutes = value;
        return _u;
      }
      case 17: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.splashText = text;
        return _u;
      }
      case 18: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.splashTextColor = text;
        return _u;
      }
      case 19: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.splashTextSize = value;
        return _u;
      }
      case 20: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.splashTextStyle = text;
        return _u;
      }
      case 21: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.splashLogo = text;
        return _u;
      }
      case 22: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.splashLogoSize = value;
        return _u;
      }
      // splashProgressShow never fails to parse: anything except a case-insensitive "true" stores
      // false.
      case 23: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.splashProgressShow = value;
        return _u;
      }
      case 24: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.termAcceptAfterColor = text;
        return _u;
      }
      case 25: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.termAcceptAfterText = text;
        return _u;
      }
      case 26: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.termAcceptBeforeTextStyle = text;
        return _u;
      }
      // Color settings are plain strings here; whatever notation the text uses is stored
      // unchecked.
      case 27: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.termAcceptAfterTextColor = text;
        return _u;
      }
      // An int outside the range -2147483648 to 2147483647, such as "9999999999", throws rather
      // than wrapping, so termAcceptAfterTextSize is not changed.
      case 28: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.termAcceptAfterTextSize = value;
        return _u;
      }
      // Selector 29 and every unmatched value store the text verbatim into
      // termAcceptAfterTextStyle, so an out-of-range selector never raises an error here.
      default: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.termAcceptAfterTextStyle = text;
        return _u;
      }
    }
  }
}
