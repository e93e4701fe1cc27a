package app

/** The studio's older name for the shared composables facade (`Widgets.Label(..)`, `Widgets.Gap()`). */
typealias Widgets = app.ui2.AppComponents
typealias AppState = app.ui2.AppState
