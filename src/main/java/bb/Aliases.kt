package bb

// kotlin classes under their R8 names, as textcompat.TextCompatUtils names them: a map's entry
// whose value is the list a header's pairs are added to.
typealias HeaderMap = Map.Entry<Any?, Any?>
