package common

// The new-project wizard's template row (CreateProjectContent) names the lazy-list builder so.
typealias TemplateGridContent = app.ui2.ListActions
// The premium features' menu rows (HomeScreenBlocks) and the editors' toolbar name InitAction so (kind 23, no action).
typealias EmptyAction = app.ui2.InitAction
// The large-screen menu's settings form (app/studio/SettingsScreenContent) names these so.
typealias StringResources = app.ui2.StringResources
// Its title row's click (kind 23: no action).
typealias ClickAction = app.ui2.InitAction
