package regex

/** A regular expression's match, as app/ui/compose/DispatchFunction's replacement kinds (26 and up) name it. */
typealias Match = kotlin.text.MatchResult
