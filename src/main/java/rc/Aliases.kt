package rc

// kotlinx.serialization's JSON encoder, as textcompat.TextCompatUtils names it.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias StreamingEncoder = kotlinx.serialization.json.internal.StreamingJsonEncoder
