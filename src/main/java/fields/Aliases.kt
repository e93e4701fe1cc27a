package fields

/**
 * The setters of the open project's settings that the project details and payment keys blocks
 * (app/studio/HomeScreenBlocks) hand to their fields: ParagraphStyleDecoder's kinds 18 to 29.
 */
typealias FieldSetter = ui.paragraph.ParagraphStyleDecoder
