package forms

import app.ui2.AppState

/**
 * The setters of the open project's longer texts that the project details block
 * (app/studio/HomeScreenBlocks kind 27) hands to its fields: 0 the licence, 1 the summary. The
 * text goes into the open project's settings (the summary also into AppState.summary), as the
 * block's other setters (fields.FieldSetter) write theirs; the field's dialogue keeps the project.
 */
class TextFieldSetter(val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        val settings = AppState.getConfig().info
        if (kind == 0) settings.license = value else settings.summary = value
        // The studio keeps the open project's summary apart too, as opening a project sets it.
        if (kind == 1) AppState.setSummary(value)
    }
}
