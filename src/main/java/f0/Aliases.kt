package f0

// Compose foundation's lazy list scope under its R8 name (app.chat.FriendSyncAction).
typealias j_2 = androidx.compose.foundation.lazy.LazyListScope
