package app.chat

// The friend form (app/ui2/ContentBlock) names the shared composables facade so.
typealias Widgets = app.ui2.AppComponents
