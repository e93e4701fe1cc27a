// Stand-in for the upload host (the FTP account behind http://uploads.example/files/, which can't
// be had here): a local FTP server (Apache FtpServer) on localhost. It knows one login, the one it
// hands to the app through the setting `app.upload` ("ftp://user:password@127.0.0.1:port", which
// UploadHost reads), and keeps the uploaded files in a directory: the FTP path
// public_html/files/<name> is the file [filesDir]/<name>, which the server stand-in (AppServer)
// serves back at /files/<name>, where the app's http://uploads.example/files/<name> leads. It
// refuses, as a full account does, a file over [quota] bytes (the transfer fails and nothing is
// kept) and any other login.
package ftp

import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.FileSystemFactory
import org.apache.ftpserver.ftplet.FileSystemView
import org.apache.ftpserver.ftplet.FtpFile
import org.apache.ftpserver.filesystem.nativefs.NativeFileSystemFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import java.io.File
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.ServerSocket
import java.net.URLEncoder

class UploadServer(root: File, val quota: Long = 20L * 1024 * 1024) : AutoCloseable {
    /** The account's home: public_html/files below it holds the uploads. */
    val home: File = root.absoluteFile.apply { mkdirs() }
    val filesDir: File = File(home, "public_html/files").apply { mkdirs() }
    /** public_html/app holds the release files (the release upload), which AppServer serves at /app/<name>. */
    val appDir: File = File(home, "public_html/app").apply { mkdirs() }

    val user = "uploader"
    val password: String = java.util.UUID.randomUUID().toString()
    val port: Int = ServerSocket(0).use { it.localPort }

    /** The files stored, in order ("name size"), and the uploads refused ("name: reason"). */
    val stored = java.util.Collections.synchronizedList(ArrayList<String>())
    val refused = java.util.Collections.synchronizedList(ArrayList<String>())

    private val server = FtpServerFactory().run {
        addListener("default", ListenerFactory().apply {
            serverAddress = "127.0.0.1"
            port = this@UploadServer.port
        }.createListener())
        userManager = PropertiesUserManagerFactory().createUserManager().apply {
            save(BaseUser().apply {
                name = user
                password = this@UploadServer.password
                homeDirectory = home.path
                authorities = listOf(WritePermission())
            })
        }
        fileSystem = QuotaFileSystem(NativeFileSystemFactory())
        createServer()
    }.apply { start() }

    /** The address the app's setting `app.upload` takes. */
    val address: String get() = "ftp://$user:${URLEncoder.encode(password, "UTF-8")}@127.0.0.1:$port"

    override fun close() = server.stop()

    private inner class QuotaFileSystem(val base: FileSystemFactory) : FileSystemFactory {
        override fun createFileSystemView(u: org.apache.ftpserver.ftplet.User): FileSystemView = QuotaView(base.createFileSystemView(u))
    }

    private inner class QuotaView(val view: FileSystemView) : FileSystemView by view {
        override fun getFile(file: String): FtpFile = QuotaFile(view.getFile(file))
    }

    /** A file whose upload stops (and is removed) once it passes [quota] bytes. */
    private inner class QuotaFile(val file: FtpFile) : FtpFile by file {
        override fun createOutputStream(offset: Long): OutputStream = object : FilterOutputStream(file.createOutputStream(offset)) {
            var written = offset
            var over = false
            override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)
            override fun write(b: ByteArray, off: Int, len: Int) {
                written += len
                if (written > quota) {
                    over = true
                    throw IOException("${file.name} is over the account's quota of $quota bytes")
                }
                out.write(b, off, len)
            }
            override fun close() {
                super.close()
                if (over) { file.delete(); refused.add("${file.name}: over the quota of $quota bytes") }
                else stored.add("${file.name} $written")
            }
        }
    }
}
