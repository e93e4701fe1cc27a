package app.time;

import kotlin.time.Instant;

/** A value read as an Instant (ComponentHandler: a failed parse). */
public interface AppNav {
    Instant toInstant();
}
