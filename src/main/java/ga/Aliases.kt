package ga

// A header's name and value (kotlin.Pair), as textcompat.TextCompatUtils names it.
typealias HeaderPair = Pair<String, String>
