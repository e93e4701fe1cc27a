/*
 * Uploads one file's content to an FTP server and reports progress and completion through Compose
 * state and callbacks. run moves to the IO dispatcher and calls uploadFile. That method opens the
 * content URI through the current activity's content resolver, streams it in 64 KiB chunks to a
 * path built from encName, and then confirms the transfer. Only on success does run clear
 * loadingState, wait one second, pass the download URL to onUrlReady and then call onComplete. On
 * failure neither callback runs and loadingState keeps its value.
 */
package app.ui2

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import org.apache.commons.net.ftp.FTPClient as FtpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import reply.isSuccessCode
import ui.applin.core.getActivity
import java.io.BufferedOutputStream
import java.io.IOException

class FileUploadJob(
    private val switchId: Int,
    private val file: FileData,
    private val onUrlReady: (String) -> Unit,
    private val onComplete: () -> Unit,
    private val progressListener: MutableFloatState,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val success = uploadFile()

            if (success) {
                loadingState.value = false
                delay(1000)
                onUrlReady("http://uploads.example/files/${file.encName}")
                onComplete()
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun uploadFile(): Boolean {

        val fileUri = Uri.parse(file.uri)
        val dataSize = file.size
        val destinationPath = file.encName

        val ftpClient = FtpClient()
        var success = false

        return try {
            // Connection details come from UploadHost; an IOException from here through the
            // transfer is caught below and turns into a false result.
            ftpClient.connect(UploadHost.host, UploadHost.port)
            ftpClient.login(UploadHost.user, UploadHost.password)
            ftpClient.setFileType(2)
            ftpClient.proxy = null
            ftpClient.setDataTimeout(-1)
            ftpClient.controlEncoding = "UTF-8"
            // Passive mode makes the client open the data connection to the server.
            ftpClient.enterLocalPassiveMode()
            ftpClient.bufferSize = 65536

            // If there is no activity or no stream, the use block below is skipped and success
            // stays false without an exception.
            val inputStream = getActivity()?.contentResolver?.openInputStream(fileUri)

            inputStream?.use { input ->
                val remoteOutputStream = ftpClient.storeFileStream("public_html/files/$destinationPath")
                    ?: throw IOException("Failed to get output stream for file: $destinationPath")

                val bufferedOutputStream = BufferedOutputStream(remoteOutputStream, 65536)

                bufferedOutputStream.use { output ->
                    val buffer = ByteArray(65536)
                    var bytesRead = 0L
                    // For example, a size of 1,000,000 gives a threshold of 20,000, so the first
                    // 65,536-byte read reports 0.065536. A size of 0 or less skips progress
                    // entirely.
                    val progressInterval = if (dataSize > 0) dataSize / 50 else 1L

                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break

                        output.write(buffer, 0, read)
                        bytesRead += read.toLong()

                        // Progress is reported once at least 1/50 of the file has been sent
                        if (dataSize > 0 && bytesRead >= progressInterval) {
                            progressListener.floatValue = bytesRead.toFloat() / dataSize.toFloat()
                        }
                    }
                    output.flush()
                }
                // This runs after use has closed the data stream, and it reads the server's final
                // reply; success needs both this call and a success reply code.
                success = ftpClient.completePendingCommand() && ftpClient.replyCode.isSuccessCode()

                if (!success) Log.e("FTP", "Upload failed: completePendingCommand returned false")
            }

            success

        } catch (e: IOException) {
            Log.e("FTP", "Error during upload: ${e.message}", e)
            false
        } finally {
            // Logout and disconnect run after success, failure or exception whenever the control
            // connection is still open; errors here are only logged and do not change the returned
            // value.
            try {
                if (ftpClient.isConnected) {
                    ftpClient.logout()
                    ftpClient.disconnect()
                }
            } catch (e: IOException) {
                Log.e("FTP", "Error during disconnect: ${e.message}", e)
            }
        }
    }
}
