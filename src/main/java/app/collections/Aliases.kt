package app.collections

typealias AbstractReadOnlyCollection = kotlin.collections.AbstractCollection<Any?>
