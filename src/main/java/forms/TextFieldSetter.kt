package forms

import fields.updateSettings

/**
 * The setters of the open project's longer texts that the project details block
 * (app/studio/HomeScreenBlocks kind 27) hands to its fields: 0 the licence, 1 the summary. The
 * text goes into the open project (the summary also into AppState.summary), which is then written back into the saved projects.
 */
class TextFieldSetter(val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        updateSettings { settings ->
            if (kind == 0) settings.license = value else settings.summary = value
            true
        }
        // The studio keeps the open project's summary apart too, as opening a project sets it.
        if (kind == 1) app.ui2.AppState.setSummary(value)
    }
}
