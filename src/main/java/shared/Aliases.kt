package shared

// The app's state and texts under the package a message's item (app.chat.ChatItemLambda) imports them from.
typealias AppState = app.ui2.AppState
typealias StringResources = app.ui2.StringResources
