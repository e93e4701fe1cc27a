package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui2.AppComponents

/**
 * A full-width button reading [label] (AppComponents.ActionButton): [background] and
 * [contentColor] default to the theme's primary and on-primary colours, and the paddings are in dp.
 */
@Composable
fun Button(
    background: Color = Color.Unspecified,
    label: String,
    horizontalPadding: Int,
    verticalPadding: Int,
    contentColor: Color = Color.Unspecified,
    onClick: Function0<*>,
) = AppComponents.ActionButton(background, label, horizontalPadding, verticalPadding, contentColor, 0, 0) { onClick.invoke() }
