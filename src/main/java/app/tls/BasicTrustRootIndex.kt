/*
 * Indexes trusted certificates by subject principal, so a certificate's issuer can be found with
 * one map lookup and then checked by signature. The constructor fills the map once, and lookup
 * only reads it.
 */
package app.tls

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class BasicTrustRootIndex(vararg certificates: X509Certificate) : TrustRootIndex {
    val a: LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> =
        LinkedHashMap()

    init {
        for (certificate in certificates) {
            a.getOrPut(certificate.subjectX500Principal) {
                LinkedHashSet()
            }.add(certificate)
        }
    }

    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        val subject = certificate.issuerX500Principal
        val subjectCertificates = a[subject] ?: return null
        var result: X509Certificate? = null
        // Candidates are tried in insertion order and the first whose key verifies the signature
        // wins. Any exception skips that candidate, and null is returned when none verifies.
        for (rootCert in subjectCertificates) {
            try {
                certificate.verify(rootCert.publicKey)
                result = rootCert
                break
            } catch (_: Exception) {
            }
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is BasicTrustRootIndex &&
                other.a == a
    }

    override fun hashCode(): Int = a.hashCode()
}
