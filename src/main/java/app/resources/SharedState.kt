package app.resources

/** The state textcompat.TextCompatUtils keeps in its sharedState field; no file sets or reads it, so it holds nothing. */
class SharedState
