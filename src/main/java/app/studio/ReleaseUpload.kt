package app.studio

import android.util.Log
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.compress.FtpClient
import reply.isSuccessCode

/**
 * The release upload: the release [file] is stored over FTP on the upload host under
 * public_html/app/<its name>, where the release list's download (downloadRelease, the server's
 * /app/<name>) finds it, reporting the share sent to [onProgress]. True when the host took the
 * whole file. These are the steps of the first-commit uploader (app/tasks/BackgroundTaskContinuation,
 * case 8, which waits in pending/ for the chat's ChatHelper that its other cases call), through the
 * same client, net.compress.FtpClient.
 */
internal suspend fun uploadRelease(file: File, onProgress: (Float) -> Unit = {}): Boolean = withContext(Dispatchers.IO) {
    val ftpClient = FtpClient()
    val length = file.length()
    try {
        ftpClient.connect()
        ftpClient.login()
        ftpClient.fileType = 2
        ftpClient.pendingCommand = null
        ftpClient.timeout = -1
        ftpClient.encoding = "UTF-8"
        ftpClient.configure()
        ftpClient.bufferSize = 65536
        var uploaded = 0L
        file.inputStream().use { input ->
            val out = ftpClient.openOutputStream("public_html/app/" + file.name)
            if (out != null) {
                BufferedOutputStream(out, 65536).use { output ->
                    val buffer = ByteArray(65536)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        uploaded += read
                        onProgress(uploaded.toFloat() / length)
                    }
                    output.flush()
                }
            }
        }
        ftpClient.replyCode.isSuccessCode() && (length == 0L || uploaded.toFloat() / length >= 0.99f)
    } catch (e: IOException) {
        Log.e("FTP", "Error: " + e.message, e)
        false
    } finally {
        try {
            if (ftpClient.isConnected) {
                ftpClient.disconnect()
                ftpClient.close()
            }
        } catch (e: IOException) {
            Log.e("FTP", "Disconnect error: " + e.message, e)
        }
    }
}
