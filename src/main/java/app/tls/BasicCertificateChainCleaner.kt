package app.tls

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException
import r0.f_2

/**
 * Rebuilds the peer chain from the leaf upward, taking each signer from the received certificates
 * or from the trust index.
 */
class BasicCertificateChainCleaner(
    val a: TrustRootIndex
) : f_2() {
    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate> {
        val queue = ArrayDeque(chain)
        val result = mutableListOf<Certificate>()
        result.add(queue.removeFirst())
        var foundTrustedCertificate = false
        // At most nine links are tried; a longer path ends in the "too long" exception below.
        for (c in 0 until 9) {
            val toVerify = result[result.size - 1] as X509Certificate
            val trustedCert = a.findByIssuerAndSignature(toVerify)
            if (trustedCert != null) {
                // A leaf that is itself in the trust index is not added a second time.
                if (result.size > 1 || toVerify != trustedCert) {
                    result.add(trustedCert)
                }
                // The trusted certificate is checked against itself; if it is not self-signed, the
                // loop goes on to look for its issuer.
                if (verifySignedBy(trustedCert, trustedCert, result.size - 2)) {
                    return result // The self-signed cert is a root CA. We're done.
                }
                foundTrustedCertificate = true
                continue
            }
            var foundCert: X509Certificate? = null
            val p = queue.iterator()
            while (p.hasNext()) {
                val signingCert = p.next() as X509Certificate
                // The candidate would land at index result.size, so result.size - 1 certificates
                // lie below it. A signer of the leaf needs basicConstraints >= 0.
                if (verifySignedBy(toVerify, signingCert, result.size - 1)) {
                    foundCert = signingCert
                    // Removing the match keeps one received certificate from being used twice in
                    // the path.
                    p.remove()
                    break
                }
            }
            if (foundCert != null) {
                result.add(foundCert) // Intermediate signing certificate found in pool.
                continue
            }
            // Running out of signers is accepted only after some trusted certificate has already
            // joined the path.
            if (foundTrustedCertificate) {
                return result // A trusted certificate was already found; the chain ends here.
            }
            throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
        }
        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    companion object {
        /**
         * Returns true if [toVerify] was signed by [signingCa]'s private key. Returns false if they
         * were not, or if the algorithm of their private key was unexpected.
         */
        @JvmStatic
        fun verifySignedBy(
            toVerify: X509Certificate,
            signingCa: X509Certificate,
            signingCaIndex: Int
        ): Boolean {
            // The name comparison rejects unrelated pairs before the signature check runs.
            if (toVerify.issuerDN != signingCa.subjectDN) {
                return false
            }
            // basicConstraints is -1 for a non-CA, so such a certificate fails even at index 0.
            if (signingCa.basicConstraints < signingCaIndex) {
                return false // This certificate isn't a CA with a path so long.
            }
            return try {
                toVerify.verify(signingCa.publicKey)
                true
            } catch (_: GeneralSecurityException) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is BasicCertificateChainCleaner &&
                other.a == a
    }

    override fun hashCode(): Int = a.hashCode()
}
