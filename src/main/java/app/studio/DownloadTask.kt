/*
 * Copies the body of an HTTP URL into a file in the activity's cache directory, then reports the
 * outcome through callbacks. Each callback runs on the main dispatcher, while connecting, reading
 * and writing stay on the caller's dispatcher. Any exception thrown while connecting, reading or
 * writing skips onSuccess and goes to onError. The finally block disconnects in every case.
 */
package app.studio

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.applin.core.getActivity

class DownloadTask(
    private val url: String,
    private val fileName: String,
    private val onProgress: (Float) -> Unit,
    private val onSuccess: () -> Unit,
    private val onError: (Exception) -> Unit
) {
    suspend fun run() {
        var connection: HttpURLConnection? = null
        var input: BufferedInputStream? = null
        var output: FileOutputStream? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()
            // contentLength is -1 when the server sends no length, and that turns progress
            // reporting off.
            val fileLength = connection.contentLength

            input = BufferedInputStream(connection.inputStream)
            val outputFile = File(getActivity().cacheDir, fileName)
            output = FileOutputStream(outputFile)

            val data = ByteArray(1024)
            var total = 0L
            var count: Int

            // Each read fills up to 1024 bytes, only the count actually read is written, and a
            // count of -1 ends the loop.
            while (input.read(data).also { count = it } != -1) {
                total += count
                output.write(data, 0, count)
                // When the length is known, progress is posted to the main thread once per chunk;
                // for example, 512 of 2048 bytes gives 0.25.
                if (fileLength > 0) {
                    withContext(Dispatchers.Main) {
                        val progress = total.toFloat() / fileLength
                        onProgress(progress)
                    }
                }
            }

            // The output is flushed and closed before onSuccess, so the file is complete by the
            // time the callback runs.
            output.flush()
            output.close()
            input.close()

            // ダウンロード完了後の処理
            withContext(Dispatchers.Main) {
                onSuccess()
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // エラーをハンドリング
                onError(e)
            }
        } finally {
            // These closes repeat the ones in the try block for the failure path, and runCatching
            // discards any error from closing a stream that is already closed or broken.
            runCatching { output?.close() }
            runCatching { input?.close() }
            connection?.disconnect()
        }
    }
}
