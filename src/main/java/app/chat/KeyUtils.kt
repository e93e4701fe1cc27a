package app.chat

/** Shows keys of the encrypted chat. */
object KeyUtils {
    /**
     * The body of [key] (a PEM public key or its bare Base64) on one line: the BEGIN/END lines and
     * all whitespace dropped, so that a contact's key can be shown cut to a preview.
     */
    @JvmStatic
    fun format(key: String): String =
        key.lineSequence().filterNot { it.startsWith("-----") }.joinToString("").filterNot { it.isWhitespace() }
}

// The chat's sealing under the names the chat list's first tests use; since
// SecretChatUtils is in the build, each is its member: RSA-OAEP (SHA-512) chunks of 65
// characters for a public key link, AES for a group's key link, the links of keys and messages.
object ChatCrypto {
    /** The link of [value] of the [type] ("k" a key, "m" a message), as the chat writes them. */
    @JvmStatic
    fun link(value: String, type: String): String = SecretChatUtils.buildSecretLink(value, type)

    /** The value a link of [type] carries. */
    @JvmStatic
    fun unlink(link: String, type: String): String = SecretChatUtils.decodeSecret(link, type)

    /** [text] sealed for the public key link [publicKey]. */
    @JvmStatic
    fun seal(text: String, publicKey: String): String = SecretChatUtils.rsaEncryptChunks(text, publicKey)

    /** The text of [sealed] opened with the private key link [privateKey]; chunks that don't open are left out. */
    @JvmStatic
    fun open(sealed: String, privateKey: String): String = runCatching { SecretChatUtils.rsaDecryptChunks(sealed, privateKey) }.getOrDefault("")

    /** [text] sealed with a group's AES key link [key] ("https://links.example/a/..."). */
    @JvmStatic
    fun sealAes(text: String, key: String): String = SecretChatUtils.encryptAes(text, key)
}
