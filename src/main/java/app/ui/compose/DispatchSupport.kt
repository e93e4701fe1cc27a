package app.ui.compose

import kotlinx.serialization.json.JsonBuilder

// The members that DispatchFunction calls under other names.

/** JsonBuilder.isLenient. */
internal var JsonBuilder.lenient: Boolean
    get() = isLenient
    set(value) {
        isLenient = value
    }

/** JsonBuilder.allowSpecialFloatingPointValues. */
internal var JsonBuilder.allowSpecialFloats: Boolean
    get() = allowSpecialFloatingPointValues
    set(value) {
        allowSpecialFloatingPointValues = value
    }

/** MatchResult.groupValues. */
internal fun MatchResult.groupValues(): List<String> = groupValues
