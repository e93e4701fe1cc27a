package o1

// Compose runtime's snapshot collections under their R8 names, as the decompiled Kotlin lambdas name them.
typealias s_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
typealias p_2 = androidx.compose.runtime.snapshots.SnapshotStateList<String>
