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

/**
 * A field value holding [text] with the caret at its start (`TextFieldValue(text)`, whose
 * constructor's JVM signature Java can't call); app.studio.LoadListItem shows a page's code in it.
 */
fun fieldValue(text: AnnotatedString): TextFieldValue = TextFieldValue(text)
