package g4

// androidx.core's action mode callback wrapper (stubs/androidx/core/widget), as textcompat.TextCompatUtils names it.
typealias ActionModeCallbackWrapper = androidx.core.widget.TextViewCompat.OreoCallback
