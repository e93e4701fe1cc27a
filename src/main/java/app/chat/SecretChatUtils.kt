package app.chat

import app.ui2.PrefsStore
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale

// TEMP shim (branch acct): only the members that the account files call, with the signatures of
// pending/app/chat/SecretChatUtils.kt, until the real object comes into the build. Drop at merge.
object SecretChatUtils {
    fun buildSecretLink(value: String, type: String): String {
        return "https://links.example/" + type + "/" + Base64.getUrlEncoder().withoutPadding().encodeToString(value.toByteArray(Charsets.UTF_8))
    }

    fun initKeyPair(forceInit: Boolean) {
        if (forceInit) {
            PrefsStore.setPref("public.bak", PrefsStore.getPref("public"))
        }
        if (PrefsStore.getPref("private").isEmpty() || forceInit) {
            val keyPairGen = KeyPairGenerator.getInstance("RSA")
            keyPairGen.initialize(2048)
            val keyPair = keyPairGen.generateKeyPair()
            PrefsStore.setPref("public", buildSecretLink(Base64.getEncoder().encodeToString(keyPair.public.encoded), "k"))
            PrefsStore.setPref("private", buildSecretLink(Base64.getEncoder().encodeToString(keyPair.private.encoded), "k"))
        }
    }

    @JvmStatic
    fun sha512Hex(text: String): String {
        val digest = MessageDigest.getInstance("SHA-512").digest(text.toByteArray(Charsets.UTF_8))
        return BigInteger(1, digest).toString(16).padStart(128, '0')
    }

    @JvmStatic
    fun isAdminLink(link: String): Boolean {
        val publicKey = PrefsStore.getPref("public")
        return buildSecretLink(
            sha512Hex("::https://links.example::Secret-v1.11::$publicKey::${PrefsStore.getPref(link.lowercase(Locale.ROOT) + ":admin")}"),
            "g"
        ) == link
    }
}
