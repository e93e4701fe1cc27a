package app.support

/**
 * The configuration of the client plugin whose no-argument constructor [NoArgConstructorRef]
 * references. No file reads a member of it, so it holds none.
 */
class b0_2
