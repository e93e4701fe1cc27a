package app.chat

// The names the contact details (FormSection variant 0) read a contact under.

/** The contact's public key. */
val Friend.publicKey: String get() = key

/** The contact's picture (its profile image). */
val Friend.image: String get() = profile

/** The contact's channel ("Secret-Server", "Secret-Group-Server", ...). */
val Friend.type: String get() = channel
