package app.tls

typealias TrustRootIndex = okhttp3.internal.tls.TrustRootIndex
