package e3

// Compose text input classes under their R8 names, as textcompat.TextCompatUtils names them.
typealias AnnotatedText = androidx.compose.ui.text.input.TextFieldValue
