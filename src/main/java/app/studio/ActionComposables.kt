package app.studio

/**
 * The studio's shared editor composables and actions, as its screens call them
 * (`ActionComposables.fieldEditor(..)`). Each member is written from its callers.
 */
object ActionComposables {
}
