package screens

// The wallet screen (bc.b_2 kind 4) names these project classes under other names.
typealias AppState = app.ui2.AppState
typealias AppUi = app.ui2.AppComponents
typealias NoOpAction = app.ui2.NoOpAction
typealias PaymentCallback = app.ui2.ResetAndInvokeAction
typealias SetModeAction = app.ui2.FieldReset
internal typealias SubmitChargeAction = app.ui2.StepAction
typealias ResetModeAction = app.ui2.ClickActions
/** The wallet cards' actions (bc.b_2 kinds 4 and 5): 1 asks for a reply ("reply"), 3 to get the file ("get"), 5 shows or hides the details ("info"). */
typealias ToggleAction = app.ui2.StateUpdater4
