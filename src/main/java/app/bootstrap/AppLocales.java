package app.bootstrap;

import android.os.Bundle;

/** A provider of saved state (ComponentHandler.saveState): the bundle it saves. */
public interface AppLocales {
    Bundle save();
}
