package lc

// kotlinx.serialization's polymorphic serializer, as textcompat.TextCompatUtils names it.
typealias TypeCheckSpec = kotlinx.serialization.internal.AbstractPolymorphicSerializer<*>
