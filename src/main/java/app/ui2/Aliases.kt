package app.ui2

typealias ListHolder = Command
// The tile of a listing type (WebRouteLambda kind 1, from LazyItemContent) shows an AppType.
typealias IconLabel = AppType
typealias AppWidgets = AppComponents
