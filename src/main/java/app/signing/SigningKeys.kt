package app.signing

import app.ui2.PrefsStore
import java.io.File
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Date
import javax.security.auth.x500.X500Principal
import ui.applin.core.getActivity

/**
 * The key store the release build signs APKs with: a PKCS#12 file in the app's files dir holding
 * one RSA key and its self-signed certificate, made the first time it is asked for, under a random
 * password kept in the prefs ("keystore:password").
 */
object SigningKeys {
    const val STORE_TYPE = "PKCS12"
    private const val ALIAS = "release"

    @JvmStatic
    val keyStorePassword: String
        get() = PrefsStore.getPref("keystore:password").ifEmpty {
            val bytes = ByteArray(18).also { SecureRandom().nextBytes(it) }
            java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes).also { PrefsStore.setPref("keystore:password", it) }
        }

    @JvmStatic
    val keyStorePath: String
        get() {
            val file = File(getActivity().filesDir, "release.keystore")
            if (!file.isFile) create(file, keyStorePassword)
            return file.path
        }

    private fun create(file: File, password: String) {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val name = X500Principal("CN=" + getActivity().packageName)
        val now = System.currentTimeMillis()
        @Suppress("DEPRECATION")
        val cert = com.android.internal.org.bouncycastle.x509.X509V3CertificateGenerator().apply {
            setSerialNumber(BigInteger.valueOf(now))
            setIssuerDN(name)
            setSubjectDN(name)
            setNotBefore(Date(now - 86_400_000L))
            setNotAfter(Date(now + 25L * 365 * 86_400_000L))
            setPublicKey(pair.public)
            setSignatureAlgorithm("SHA256withRSA")
        }.generate(pair.private)
        val store = KeyStore.getInstance(STORE_TYPE).apply { load(null, null) }
        store.setKeyEntry(ALIAS, pair.private, password.toCharArray(), arrayOf(cert))
        file.parentFile?.mkdirs()
        file.outputStream().use { store.store(it, password.toCharArray()) }
    }
}
