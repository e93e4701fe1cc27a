package fields

/**
 * The setters that the project details and payment keys blocks (app/studio/HomeScreenBlocks) hand
 * to their fields: ParagraphStyleDecoder's kinds 18 to 29 (18 to 20 and 24 to 29 the open project's
 * settings; 21 to 23 the new-project form's name, version and version code).
 */
typealias FieldSetter = ui.paragraph.ParagraphStyleDecoder
