package app.actions

/**
 * The menu commands of a command's menu and a project row's long press (app/studio/ItemContentLambda):
 * FieldValueAction, kind 8 "add", 9 "edit", 10 "edit-in" and 27 "delete".
 */
typealias StateAction = app.chat.FieldValueAction
