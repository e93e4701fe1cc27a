package app.ui2

/** The page editor toolbar's state actions (kinds 13-22): the same class as [StateAction]. */
typealias PageAction = StateAction
