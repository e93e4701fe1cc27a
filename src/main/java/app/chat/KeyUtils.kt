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

// chat1: (issue 14, H1) The chat's RSA sealing, in the form of SecretChatUtils' rsaEncryptChunks /
// rsaDecryptChunks / showNotification (still in pending/), for the chat list until that file is
// in the build: text cut in chunks of 65 characters, each sealed with RSA-OAEP (SHA-512) for a
// public key link ("https://links.example/k/<url-safe Base64 of the key's Base64>"), the chunks'
// Base64 joined by ",," and carried in a message link ("https://links.example/m/...").
object ChatCrypto {
    private const val CIPHER = "RSA/ECB/OAEPwithSHA-512andMGF1Padding"

    /** The link of [value] of the [type] ("k" a key, "m" a message), as the chat writes them. */
    @JvmStatic
    fun link(value: String, type: String): String =
        "https://links.example/" + type + "/" + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(value.toByteArray(Charsets.UTF_8))

    /** The value a link of [type] carries. */
    @JvmStatic
    fun unlink(link: String, type: String): String {
        val body = link.replace("https://links.example/$type/", "").replace("/$type/", "")
        val padded = if (body.length % 4 != 0) body + "=".repeat(4 - body.length % 4) else body
        return String(java.util.Base64.getUrlDecoder().decode(padded), Charsets.UTF_8)
    }

    /** [text] sealed for the public key link [publicKey]. */
    @JvmStatic
    fun seal(text: String, publicKey: String): String {
        val key = java.security.KeyFactory.getInstance("RSA")
            .generatePublic(java.security.spec.X509EncodedKeySpec(java.util.Base64.getDecoder().decode(unlink(publicKey, "k"))))
        val sealed = text.chunked(65).joinToString("") { chunk ->
            val cipher = javax.crypto.Cipher.getInstance(CIPHER)
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key)
            java.util.Base64.getEncoder().encodeToString(cipher.doFinal(chunk.toByteArray(Charsets.UTF_8))) + ",,"
        }
        return link(sealed, "m")
    }

    /** The text of [sealed] opened with the private key link [privateKey]; chunks that don't open are left out. */
    @JvmStatic
    fun open(sealed: String, privateKey: String): String {
        val chunks = runCatching { unlink(sealed, "m").split(",,") }.getOrDefault(emptyList())
        val result = StringBuilder()
        for (chunk in chunks) {
            try {
                val key = java.security.KeyFactory.getInstance("RSA")
                    .generatePrivate(java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(unlink(privateKey, "k"))))
                val cipher = javax.crypto.Cipher.getInstance(CIPHER)
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key)
                result.append(String(cipher.doFinal(java.util.Base64.getDecoder().decode(chunk)), Charsets.UTF_8))
            } catch (e: Throwable) {
                continue
            }
        }
        return result.toString()
    }

    /** [text] sealed with a group's AES key link [key] ("https://links.example/a/..."), as SecretChatUtils.encryptAes does. */
    @JvmStatic
    fun sealAes(text: String, key: String): String {
        val cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.spec.SecretKeySpec(unlink(key, "a").toByteArray(Charsets.UTF_8), "AES"))
        return android.util.Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), android.util.Base64.DEFAULT)
    }
}
