package common

// The new-project wizard's template row (CreateProjectContent) names the lazy-list builder so.
typealias TemplateGridContent = app.ui2.ListActions
// The premium features' menu rows (HomeScreenBlocks) and the editors' toolbar name InitAction so (kind 23, no action).
typealias EmptyAction = app.ui2.InitAction
