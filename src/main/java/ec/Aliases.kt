package ec

// kotlinx.coroutines' coroutine of a scope (the one a block is started in without dispatch), as
// textcompat.TextCompatUtils names it.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias ContinuationPromise = kotlinx.coroutines.internal.ScopeCoroutine<Any?>
