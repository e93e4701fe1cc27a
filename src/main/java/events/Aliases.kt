package events

/**
 * The position of a tap: app/ui/compose/DispatchFunction kind 21 is the double-tap and tap handler
 * that PagerGestureHandler hands to detectTapGestures, which calls it with an Offset.
 */
typealias InputEvent = androidx.compose.ui.geometry.Offset
