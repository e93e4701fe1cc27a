package n2

// The result that textcompat.TextCompatUtils' abstract accepts/resolve take: no file makes or reads
// one, so it names no class more particular than Any.
typealias TextResult = Any
