package e5

// Android's accessibility event, as textcompat.TextCompatUtils names it.
typealias TextEvent = android.view.accessibility.AccessibilityEvent
