package app.ui2

// The names the listing type editor (app.chat.FormSection variant 1) reads fields and categories under.

/** The field's hint, shown as its label. */
val AppTypeField.label: String get() = hint

/** The field's input type (AppUtils.inputTypes). */
val AppTypeField.kind: String get() = type

/** The field's longest value (-1: no limit). */
val AppTypeField.size: Int get() = max

/** Whether the field is offered in the fast edit. */
val AppTypeField.required: Boolean get() = hot

/** The category's logo. */
val AppTypeCategory.icon: String get() = logo
