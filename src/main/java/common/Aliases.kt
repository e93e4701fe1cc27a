package common

// The new-project wizard's template row (CreateProjectContent) names the lazy-list builder so.
typealias TemplateGridContent = app.ui2.ListActions
