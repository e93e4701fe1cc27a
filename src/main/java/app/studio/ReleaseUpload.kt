package app.studio

import app.tasks.BackgroundTaskContinuation
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The release upload: BackgroundTaskContinuation (case 8) stores the release
 * [file] over FTP on the upload host under public_html/app/<its name>, where the release list's
 * download (downloadRelease, the server's /app/<name>) finds it. True when the host took the whole
 * file.
 */
internal suspend fun uploadRelease(file: File): Boolean = withContext(Dispatchers.IO) {
    @Suppress("UNCHECKED_CAST")
    val upload = BackgroundTaskContinuation(file, { _: Float -> }, null, 8) as suspend CoroutineScope.() -> Any?
    upload() as Boolean
}
