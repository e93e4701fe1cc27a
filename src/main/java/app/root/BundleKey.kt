package app.root

/** The AES key (Base64) of the embedded project config; a generated app's build sets its own. */
var bundleKey: String = ""
