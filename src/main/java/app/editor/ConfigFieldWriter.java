/*
 * Applies one edited text value to a single setting of one page in the shared configuration held
 * by AppState. Each instance fixes a page position and a setting selector at construction. invoke,
 * called with the new text, looks up the page at that position afresh, converts the text to the
 * setting's type and assigns it. A setting may keep the text as it is, parse it as an int or
 * boolean, or decode it from JSON into a Command list. Selector values 0 to 28 each pick one
 * setting and any other value falls through to footerRadius; the page is changed in place and Unit
 * is returned.
 */
package app.editor;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;
import app.ui2.AppPage;
import app.ui2.AppState;
import app.ui2.Command;
import app.ui2.StringResources;

// Writes an edited text value into one field of the page at {@code index};
// {@code kind} selects the field.
public final class ConfigFieldWriter implements Function1 {
  /**
   * Selects which page setting invoke writes; it is the switch key, so a value outside 0 to 28
   * writes footerRadius rather than failing.
   */
  public final int kind;
  /**
   * Position of the page in the configuration's items; it is resolved on every invoke, so the
   * writer follows whatever page currently sits there, not a page captured at construction.
   */
  public final int index;

  /**
   * Takes the page position first and the selector second, the reverse of the field order;
   * swapping the arguments silently writes a different setting of a different page.
   */
  public ConfigFieldWriter(int index, int kind) {
    this.kind = kind;
    this.index = index;
  }

  /**
   * Accepts the new text as an Object and casts it to String, so a non-String argument throws
   * ClassCastException before any page is touched. Null passes the cast, but the first getClass
   * call in every branch throws on it. In every branch the assignment is the last step, so any
   * failure in lookup, parsing or decoding leaves the page unchanged.
   */
  @Override public final Object invoke(Object newValue) {
    int kind = this.kind;
    Unit _u = Unit.INSTANCE;
    int index = this.index;
    String text = (String) newValue;
    switch (kind) {
      // Plain text settings such as this one store the text exactly as given, including an empty
      // string, with no trimming or validation.
      case 0: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.emptyText = text;
        return _u;
      }
      case 1: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.emptyTextColor = text;
        return _u;
      }
      // Numeric settings go through Integer.parseInt: "14" stores 14 and "-3" stores -3. "14px", "
      // 14", "1.5", an empty string or a value beyond the int range such as "3000000000" throw
      // NumberFormatException, and the old value stays.
      case 2: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.emptyTextSize = value;
        return _u;
      }
      case 3: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.emptyTextStyle = text;
        return _u;
      }
      case 4: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.emptyLogo = text;
        return _u;
      }
      case 5: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.emptyLogoSize = value;
        return _u;
      }
      case 6: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.name = text;
        return _u;
      }
      case 7: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.footerView = text;
        return _u;
      }
      case 8: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.dir = text;
        return _u;
      }
      case 9: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.dirText = text;
        return _u;
      }
      case 10: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.color = text;
        return _u;
      }
      case 11: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.cover = text;
        return _u;
      }
      // Route lists are given as a JSON array and decoded with the shared Json instance into a
      // list of Command. "[]" stores an empty list, and text that is not valid JSON for that shape
      // makes decodeFromString throw, leaving routes unchanged. The decoded list replaces the
      // previous one outright rather than being merged into it.
      case 12: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        Json codec = StringResources.json;
        codec.getClass();
        List<Command> value =
            (List)
                codec.decodeFromString(
                    new ArrayListSerializer(Command.Companion.serializer()), text);
        page.getClass();
        value.getClass();
        page.routes = value;
        return _u;
      }
      case 13: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.nextPage = value;
        return _u;
      }
      case 14: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.timeout = value;
        return _u;
      }
      // Flags use Boolean.parseBoolean, which never throws: "true" in any letter case stores true,
      // and every other text, including "1", "yes" and the empty string, stores false.
      case 15: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.finish = value;
        return _u;
      }
      case 16: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.fullScreen = value;
        return _u;
      }
      case 17: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.canLandScape = value;
        return _u;
      }
      case 18: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.footerSize = value;
        return _u;
      }
      case 19: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.canScreenShot = value;
        return _u;
      }
      case 20: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.src = text;
        return _u;
      }
      case 21: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.termAcceptShow = value;
        return _u;
      }
      case 22: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.termAcceptSize = value;
        return _u;
      }
      case 23: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.termAcceptRadius = value;
        return _u;
      }
      case 24: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.termAcceptMargin = value;
        return _u;
      }
      case 25: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.termAcceptMarginLine = value;
        return _u;
      }
      // Uses the same JSON decoding as routes: the whole click action list is replaced by the
      // decoded Command list, so "[]" clears it.
      case 26: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        Json codec = StringResources.json;
        codec.getClass();
        List<Command> value =
            (List)
                codec.decodeFromString(
                    new ArrayListSerializer(Command.Companion.serializer()), text);
        page.getClass();
        value.getClass();
        page.termAcceptOnClick = value;
        return _u;
      }
      case 27: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.webErrorText = text;
        return _u;
      }
      case 28: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.webErrorTextSize = value;
        return _u;
      }
      // Catches selector 29 and also every unmatched value, negative or larger, so a miscomputed
      // selector writes footerRadius instead of raising an error; the text must still parse as an
      // int.
      default: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.footerRadius = value;
        return _u;
      }
    }
  }
}
