package app.savedstate;

import app.state.CoroutineResults;

/** The saved state registry of an owner, over its state [results] (ComponentHandler). */
public final class SavedStateRegistry {
    public final CoroutineResults results;

    public SavedStateRegistry(CoroutineResults results) {
        this.results = results;
    }
}
