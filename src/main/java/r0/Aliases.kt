package r0

typealias f_2 = okhttp3.internal.tls.CertificateChainCleaner
