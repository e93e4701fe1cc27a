package app.studio

import kotlinx.serialization.Serializable

/**
 * Encoded through ReleaseCardSerializer: a missing field decodes as an empty string.
 */
@Serializable(with = ReleaseCardSerializer::class)
data class ReleaseCard(var title: String = "", var text: String = "", var logo: String = "")
{
    /**
     * A card of the web-app wizard's plan row (WizardStepContent): [label] over [description], with
     * the icon of [icon]. [card] only tells this constructor apart from the primary one.
     */
    constructor(label: String, description: String, icon: String, card: Boolean = true) : this(title = label, text = description, logo = icon)
}
