package app.editor;

import bb.Unit;

import ob.Function1;

import qc.s_2;

import ui.AppSettings;
import ui.AppState;
import ui.StringResources;

/**
 * Setter that stores the input as the license or the summary string.
 */
public final class ConfigStringSetter implements Function1 {
  /**
   * Selects which settings field receives the input.
   */
    public final int fieldIndex;

    public ConfigStringSetter(int n) {
    this.fieldIndex = n;
  }

  @Override
  public final Object invoke(Object object) {
    // 0 writes license; any other value, not only 1, writes summary.
    switch (fieldIndex) {
      case 0x0: {
        String property = (String)object;
        // getClass() throws NullPointerException on null input, so null never reaches the
        // settings.
        property.getClass();
        s_2 config = StringResources.json;
        AppState config2 = AppState.INSTANCE;
        AppSettings newTextSize = AppState.getConfig().settings;
        // Likewise fails fast when settings is null instead of writing nothing.
        newTextSize.getClass();
        newTextSize.license = property;
        break;
      }
      default: {
        String property = (String)object;
        property.getClass();
        s_2 config = StringResources.json;
        AppState config2 = AppState.INSTANCE;
        AppSettings newTextSize = AppState.getConfig().settings;
        newTextSize.getClass();
        newTextSize.summary = property;
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
