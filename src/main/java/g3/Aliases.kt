package g3

// Compose text's locale list, as textcompat.TextCompatUtils names it.
typealias LocaleListHolder = androidx.compose.ui.text.intl.LocaleList
