package app.studio

/** The kind of product a price is for, under the name the course dialog of AppScreens gives it. */
typealias ProductType = ProductKind
