package builders

import app.ui2.AppPage

/** Page builders of the element samples (app/ui/SampleComponents). */
object MathUtil {
    /**
     * A card page for the Pager sample: a page named [name] (the Pager lists its pages by name) in
     * the colour [color] ("primary", "secondary", ...).
     */
    @JvmStatic
    fun createCard(name: String, color: String): AppPage = AppPage(type = "Blank", name = name, color = color)
}
