package app.ui2

// AppState.currentUser() (the premium panel reads its plan setting per account).

/** The user the app runs for, with the [account] the server keeps its items under. */
class CurrentUser(@JvmField val account: UserAccount)

/** A user's account: its [id] is the user's own key (the pref "public"). */
class UserAccount(@JvmField val id: String)
