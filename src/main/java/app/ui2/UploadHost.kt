package app.ui2

import java.net.URI

/**
 * The FTP account that FileUploadJob stores files in (under public_html/files/), on the upload
 * host whose files are served at http://uploads.example/files/. The setting `app.upload` (a system
 * property, an address "ftp://user:password@host:port") points it at another server, as
 * `app.server` does for the app's servers; without it the upload host's own address is used.
 */
object UploadHost {
    private val address: URI get() = URI(System.getProperty("app.upload").orEmpty().ifEmpty { "ftp://anonymous@uploads.example:21" })

    @JvmStatic val host: String get() = address.host
    @JvmStatic val port: Int get() = address.port.takeIf { it > 0 } ?: 21
    @JvmStatic val user: String get() = address.rawUserInfo.orEmpty().substringBefore(':').let { java.net.URLDecoder.decode(it, "UTF-8") }
    @JvmStatic val password: String get() = address.rawUserInfo.orEmpty().substringAfter(':', "").let { java.net.URLDecoder.decode(it, "UTF-8") }
}
