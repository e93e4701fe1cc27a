package app.ui2

/**
 * The app's texts, colours and JSON helpers as its screens call them (`StringResources.localize(..)`
 * from Kotlin, static calls from Java). Each member is written from its callers; where AppUtils
 * already does the work, the member calls it.
 */
object StringResources {
}
