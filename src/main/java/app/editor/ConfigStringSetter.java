/*
 * Writes an incoming string into the shared settings object returned by
 * AppState.getConfig().getAppSettings(). A fieldIndex of 0 selects the license field and every
 * other value selects the summary field. invoke always returns Unit.
 */
package app.editor;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;

import app.ui2.AppSettings;
import app.ui2.AppState;
import app.ui2.StringResources;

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
    switch (fieldIndex) {
      case 0x0: {
        String property = (String)object;
        // Called only for its effect: a null input throws NullPointerException before any field is
        // written.
        property.getClass();
        Json config = StringResources.json;
        AppState config2 = AppState.INSTANCE;
        AppSettings newTextSize = AppState.getConfig().getAppSettings();
        newTextSize.getClass();
        newTextSize.license = property;
        break;
      }
      // Reached for every fieldIndex except 0, negative values included.
      default: {
        String property = (String)object;
        property.getClass();
        Json config = StringResources.json;
        AppState config2 = AppState.INSTANCE;
        AppSettings newTextSize = AppState.getConfig().getAppSettings();
        newTextSize.getClass();
        newTextSize.summary = property;
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
