package app

/**
 * One step of a studio wizard as StepContent draws it: [icon] is a `bi bi-<name>[:<colour>]` icon
 * spec (the colour part is replaced by the step's state when drawn, an empty icon leaves the icon
 * box out) and [text] the step's label, a plain text or an `@key`.
 */
data class StudioStep(
    var icon: String = "",
    var text: String = "",
)
