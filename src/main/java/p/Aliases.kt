package p

// appcompat's text view (stubs/androidx/appcompat/widget), as textcompat.TextCompatUtils names it.
typealias CompatTextView = androidx.appcompat.widget.AppCompatTextView
