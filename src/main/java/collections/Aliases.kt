package collections

/** A match's group values, as app/ui/compose/DispatchFunction's replacement kinds (26 and up) name them. */
typealias GroupValues = List<String>
