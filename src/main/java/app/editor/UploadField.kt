package app.editor

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.SheetContentLambda
import app.ui2.AppSidebarContent
import app.ui2.FileData
import app.ui2.FileUploadJob
import app.ui2.UploadHandler
import app.ui2.resolveText
import kotlinx.coroutines.launch

/**
 * The upload of an element's source file, under its "@src" field: a button showing the
 * upload prompt or the uploaded file's name (SheetContentLambda kind 1) opens the source choice
 * (AppSidebarContent switchId 0, its launchers answered by UploadHandler: gallery kind 0 for
 * images and videos, file kind 1, music kind 2); a file over its kind's limit is refused there; a
 * picked file is uploaded (FileUploadJob) and its URL handed to [onUploaded]. An upload that the
 * host refuses leaves the URL as it was and says so.
 */
@Composable
fun UploadField(value: String, pageType: String, onUploaded: (String) -> Unit) {
    val context = LocalContext.current
    val fileState = remember { mutableStateOf<FileData?>(null) }
    val enabledState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf("") }
    val sizeState = remember { mutableStateOf(false) }
    val progress = remember { mutableFloatStateOf(0f) }
    val loading = remember { mutableStateOf(false) }
    val failed = remember { mutableStateOf(false) }
    val choosing = remember { mutableStateOf(false) }
    val appTab = remember { mutableStateOf<Any?>("") }
    val title = remember { mutableStateOf<Any?>("") }
    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    fun handler(kind: Int) = UploadHandler(context, fileState, enabledState, errorState, sizeState, kind) as (Uri?) -> Unit
    // The camera takes its photo into the file the picker's camera action keeps in appTab.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> if (taken) handler(0)(appTab.value as? Uri) }
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), handler(0))
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), handler(1))
    val musicLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), handler(2))
    val composer = currentComposer
    // A file accepted after a refused one clears the refusal.
    androidx.compose.runtime.LaunchedEffect(fileState.value) { if (fileState.value != null) sizeState.value = false }

    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        OutlinedButton(onClick = { choosing.value = !choosing.value; sizeState.value = false; failed.value = false }) {
            SheetContentLambda(value, 1).invoke(this, composer, 0)
        }
        if (choosing.value) {
            remember(cameraLauncher, galleryLauncher, fileLauncher, musicLauncher, pageType) {
                AppSidebarContent(cameraLauncher, galleryLauncher, pageType, fileLauncher, musicLauncher, appTab, title)
            }.invoke(null, composer, 0)
        }
        if (sizeState.value) {
            Text(resolveText("@file_too_large") + " (" + resolveText("@" + errorState.value) + ")", color = MaterialTheme.colorScheme.error)
        }
        val file = fileState.value
        if (file != null && enabledState.value) {
            Text(file.name + " · " + file.size + " B", style = MaterialTheme.typography.bodySmall)
            if (loading.value) {
                LinearProgressIndicator(progress = { progress.floatValue }, modifier = Modifier.fillMaxWidth())
            } else {
                Button(onClick = {
                    failed.value = false
                    progress.floatValue = 0f
                    loading.value = true
                    scope.launch {
                        FileUploadJob(0, file, onUploaded, { enabledState.value = false; choosing.value = false }, progress, loading).run()
                        // FileUploadJob leaves the loading flag set when the upload failed.
                        if (loading.value) {
                            loading.value = false
                            failed.value = true
                        }
                    }
                }) { Text(resolveText("@upload")) }
            }
        }
        if (failed.value) Text(resolveText("@upload_failed"), color = MaterialTheme.colorScheme.error)
    }
}
