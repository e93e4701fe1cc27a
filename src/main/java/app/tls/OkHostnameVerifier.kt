package app.tls

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.toCanonicalHost

object OkHostnameVerifier : HostnameVerifier {

    /**
     * GeneralName type codes from X.509 subject alternative names: dNSName is 2, iPAddress is 7.
     */
    private val ALT_DNS_NAME = 2
    val ALT_IPA_NAME = 7

    override fun verify(host: String, session: SSLSession): Boolean {
        // Non-ASCII hosts are rejected before any certificate work. Only the first peer
        // certificate is checked.
        return host.isAscii() && try {
            c(host, session.peerCertificates[0] as X509Certificate)
        } catch (_: SSLException) {
            false
        }
    }

    fun c(hostname: String, certificate: X509Certificate): Boolean {
        // When d_2.a matches, only iPAddress entries are compared, each side passed through d_2.b
        // first. Otherwise only dNSName entries are compared.
        return if (hostname.canParseAsIpAddress()) {
            val hostnameAddress = hostname.toCanonicalHost()
            // Verify the address.
            getSubjectAltNames(certificate, ALT_IPA_NAME)
                .any { hostnameAddress == it.toCanonicalHost() }
        } else {
            // Only ASCII is lowercased, so the Locale.US rules never touch other scripts.
            val hostName = if (hostname.isAscii()) hostname.lowercase(Locale.US) else hostname
            getSubjectAltNames(certificate, ALT_DNS_NAME).any { verifyHostname(hostName, it) }
        }
    }

    /** Returns true if [pattern] matches [hostname].  */
    internal fun verifyHostname(hostname: String?, pattern: String?): Boolean {
        // Basic sanity checks
        if (hostname == null || hostname.isEmpty() || hostname.startsWith(".")
            || hostname.endsWith("..")
        ) {
            // Invalid domain name
            return false
        }
        if (pattern == null || pattern.isEmpty() || pattern.startsWith(".")
            || pattern.endsWith("..")
        ) {
            // Invalid domain name
            return false
        }

        // Normalize hostname so that it ends with a period
        var hostname = hostname
        var pattern = pattern
        // With a trailing dot on both sides, "example.com" and "example.com." compare equal.
        if (!hostname.endsWith(".")) {
            hostname += '.'
        }
        // Normalize pattern so that it ends with a period
        if (!pattern.endsWith(".")) {
            pattern += '.'
        }

        // The pattern may contain a wildcard character, which is only considered valid when it appears
        // in the first component of the domain name.
        if (pattern.isAscii()) {
            pattern = pattern.lowercase(Locale.US)
        }
        if (!pattern.contains("*")) {
            // Not a wildcard pattern, so use direct comparison
            return hostname == pattern
        }

        // "*.example.com." passes this check. "a*.example.com." and "*.*.com." are rejected.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
            // Asterisk is only in a valid position if in the left-most component and is the only
            // character in the component.
            return false
        }

        // The only same domain match is by non-empty subdomain matched by a wildcard. A wildcard for
        // an entire domain (pattern "*.") is invalid.
        if (hostname.length < pattern.length || "*." == pattern) return false

        // Check whether the hostname ends with the pattern's suffix.
        val patternSuffix = pattern.substring(1)
        if (!hostname.endsWith(patternSuffix)) return false

        // Ensure the wildcard doesn't span multiple components.
        val suffixStartIndexInHostname = hostname.length - patternSuffix.length
        // With the pattern "*.example.com.", suffixStart is 3 for both hosts. "foo.example.com."
        // has no dot before index 3 and matches. "a.b.example.com." has a dot at index 1 and
        // fails.
        return suffixStartIndexInHostname <= 0 ||
                hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) == -1
    }

    fun getSubjectAltNames(
        certificate: X509Certificate,
        type: Int
    ): List<String> {
        try {
            val result = mutableListOf<String>()
            // Null means the certificate has no alternative name extension, so nothing can match.
            val subjectAltNames = certificate.subjectAlternativeNames ?: return emptyList()
            for (subjectAltName in subjectAltNames) {
                // Subject Alternative Names are ordered as <type, value>
                if (subjectAltName == null || subjectAltName.size < 2) continue
                val altNameType = subjectAltName[0]
                if (altNameType != type) continue
                val hostname = (subjectAltName[1] ?: continue) as String
                result.add(hostname)
            }
            return result
        } catch (_: CertificateParsingException) {
            // An extension that cannot be parsed is treated as having no names, so verification
            // fails.
            return emptyList()
        }
    }

    /** Returns true if the UTF-8 encoding of this string has exactly one byte per char. */
    fun String.isAscii(): Boolean {
        // Counts UTF-8 bytes and compares the total with the char count. "é" gives 2 bytes for 1
        // char, so the result is false.
        var byteCount = 0L
        var i = 0
        while (i < length) {
            val ch = this[i]
            when {
                ch < '\u0080' -> {
                    byteCount += 1
                    i++
                }
                ch < '\u0800' -> {
                    byteCount += 2
                    i++
                }
                ch < '\ud800' || ch > '\udfff' -> {
                    byteCount += 3
                    i++
                }
                else -> {
                    val low = if (i + 1 < length) this[i + 1] else '\u0000'
                    if (ch > '\udbff' || low < '\udc00' || low > '\udfff') {
                        // An unpaired surrogate counts as a single byte.
                        byteCount += 1
                        i++
                    } else {
                        byteCount += 4
                        i += 2
                    }
                }
            }
        }
        return length == byteCount.toInt()
    }
}
