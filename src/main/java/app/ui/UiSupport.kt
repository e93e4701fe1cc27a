package app.ui

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

// The members that this package's decompiled lambdas call under their R8 names.

/** Json.encodeToString (WrappedLambda kind 9). */
internal fun <T> Json.b(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
