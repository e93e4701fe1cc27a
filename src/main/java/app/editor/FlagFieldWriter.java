/*
 * Converts an incoming text and assigns it to one setting of a page fetched from AppState's
 * configuration at call time, using its own selector table. An instance binds a page position and
 * a selector, and every invoke repeats the lookup before writing. Selectors 0 to 11 each name a
 * setting and anything else lands on footerMarginLine. Depending on the setting, the text is
 * stored as it is, parsed as an int or parsed as a boolean.
 */
package app.editor;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import app.ui2.AppPage;
import app.ui2.AppState;
import app.ui2.StringResources;

// Writes an edited text value into one field of the page at {@code index};
// {@code kind} selects the field.
public final class FlagFieldWriter implements Function1 {
  /**
   * Switch key for invoke; there is no range check, so an unmatched value reaches the default
   * branch.
   */
  public final int kind;
  public final int index;

  /**
   * Argument order is position then selector, opposite to the field declarations.
   */
  public FlagFieldWriter(int index, int kind) {
    this.kind = kind;
    this.index = index;
  }

  /**
   * Fails before writing when the argument is not a String or is null. Because the page is looked
   * up on each call, one writer instance can be invoked repeatedly and always targets the current
   * page at index.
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
        page.webErrorTextColor = text;
        return _u;
      }
      case 1: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.webErrorTextStyle = text;
        return _u;
      }
      // Logo and text settings in this table are kept verbatim; no check is made that the text
      // names an existing resource or a valid color.
      case 2: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.webErrorLogo = text;
        return _u;
      }
      case 3: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.webErrorLogoSize = value;
        return _u;
      }
      // Boolean settings accept only "true" in any letter case as true; "on" or "1" store false
      // without any error.
      case 4: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.webErrorProgressShow = value;
        return _u;
      }
      case 5: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.autoShow = value;
        return _u;
      }
      case 6: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.controlShow = value;
        return _u;
      }
      case 7: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.titleSearchShow = value;
        return _u;
      }
      case 8: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.titleSearchLogo = text;
        return _u;
      }
      case 9: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        page.getClass();
        page.titleSearchHint = text;
        return _u;
      }
      // This is an integer setting: "8" stores 8, while non-numeric text throws
      // NumberFormatException before the assignment, so footerMargin keeps its previous value.
      case 10: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.footerMargin = value;
        return _u;
      }
      case 11: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        boolean value = Boolean.parseBoolean(text);
        page.mainCenter = value;
        return _u;
      }
      // Reached for selector 12 and for every other unmatched value, writing footerMarginLine from
      // an int parse.
      default: {
        text.getClass();
        Json j = StringResources.json;
        AppState state = AppState.INSTANCE;
        AppPage page = (AppPage) AppState.getConfig().items.get(index);
        int value = Integer.parseInt(text);
        page.footerMarginLine = value;
        return _u;
      }
    }
  }
}
