package app.ui2

/**
 * The app's shared composables and small prefs helpers, as its screens call them
 * (`AppComponents.settingField(..)` from Kotlin, static calls from Java). Each member is written
 * from its callers.
 */
object AppComponents {
}
