package c4

// androidx.core's TextView helpers of API 28 (stubs/androidx/core/widget), as textcompat.TextCompatUtils names them.
typealias TextApi28Helper = androidx.core.widget.TextViewCompat.Api28Impl
