/*
 * A FloatProducer that always returns 0.0f, for callers that need a constant zero.
 */
package app.ui;

import androidx.compose.material3.internal.FloatProducer;

public final class ZeroProvider implements FloatProducer {
    @Override
    public final float invoke() {
        return 0.0f;
    }
}
