package app.collections

typealias AbstractReadOnlyCollection = kotlin.collections.AbstractCollection<Any?>
// The list whose elements textcompat.TextCompatUtils.arrayToString writes (the stdlib's mutable list).
typealias BackedList<E> = kotlin.collections.AbstractMutableList<E>
