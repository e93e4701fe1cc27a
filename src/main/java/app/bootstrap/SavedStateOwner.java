/*
 * Lifecycle owner that also supplies a SavedStateRegistry; restoreState casts its owner to this
 * interface.
 */
package app.bootstrap;

import androidx.lifecycle.LifecycleOwner;

import app.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
