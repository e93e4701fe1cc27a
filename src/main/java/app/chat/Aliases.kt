package app.chat

// The friend form (app/ui2/ContentBlock) names the shared composables facade so.
typealias Widgets = app.ui2.AppComponents

// The composer's send (SaveReplyAction) names ChatHelper, whose formatText it calls as extract, so.
typealias EmbeddedMessageUtils = ChatHelper

// FriendSaveAction names ChatHelper, whose refresh loads the chat list again, so.
typealias ChatStore = ChatHelper

/** The chat's panels' parts (avatar, menu rows, bottom space), as the group's action menu (app/ui2/ScreenSectionContent) names them. */
typealias ChatPanelWidgets = ChatComponents
// SupportScreenContent's chat menus: StateResetAction kinds 16 to 18 ("backup", "restore", "reset"), 22 and 23 ("nf", "ng").
typealias MenuActions = StateResetAction

// A contact's details (FormSection variant 0) build StateResetAction under this name: kinds 11 to 15 ("send", "edit", "clear", "delete", "add").
typealias StateAction = StateResetAction

// A contact's mute entry (FormSection variant 0) is JoinLeaveAction kind 2 under this name.
typealias FriendStateAction = JoinLeaveAction

// The contact details (FormSection variant 0) build ShareAction under this name: kind 1 copies and
// shares the contact's user name link, kind 2 copies its key.
typealias FriendAction = ShareAction

// The chat's history load (ComposerLoadEffect) names ChatHelper so (updateBadge after the new count is cleared).
typealias ChatUtils = ChatHelper

// The chat's top bar (PatchCheckContent) names the chat's widgets so (the avatar, the badge).
typealias TextViewForChat = ChatComponents
