package app.state;

import app.bootstrap.SavedStateOwner;
import java.util.LinkedHashMap;

/**
 * The saved state of an owner (ComponentHandler's saveState / restoreState): the providers by key,
 * the state restored from a bundle, and whether it was attached and restored.
 */
public final class CoroutineResults {
    public final SavedStateOwner owner;
    public final Object lock = new Object();
    public final LinkedHashMap providers = new LinkedHashMap();
    public Object restoredState;
    public boolean attached;
    public boolean restored;

    public CoroutineResults(SavedStateOwner owner) {
        this.owner = owner;
    }

    public void attach() {
        attached = true;
    }
}
