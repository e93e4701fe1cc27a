@file:JvmName("TextFieldValues")

package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The same field value with its text replaced by [text], keeping the selection and composition
 * (`TextFieldValue.copy(annotatedString = ..)`, whose JVM name Java can't call).
 */
fun withAnnotatedString(value: TextFieldValue, text: AnnotatedString): TextFieldValue =
    value.copy(annotatedString = text)
