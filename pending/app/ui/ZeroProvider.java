package app.ui;

import app.coroutines.j0_2;

/**
 * Always yields 0.0f, however often it is invoked.
 */
public final class ZeroProvider implements j0_2 {
    @Override
    public final float invoke() {
        return 0.0f;
    }
}
