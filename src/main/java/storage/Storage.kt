package storage

import java.io.File

// The release screens (app/studio/AppScreens: showMergeFlow, releaseActions) read a release's
// file with loadFile before the save dialog (AppComponents.saveFileDialog) writes it to Downloads.

/** The bytes of the file loadFile read last; empty before the first. */
private var loaded: ByteArray = ByteArray(0)

/** Reads [file] (a release's .applin or .apk file in the app's files directory) for the save dialog to write out. */
fun loadFile(file: File) {
    loaded = file.readBytes()
}

/** The bytes of the file that [loadFile] read last. */
fun loadedFile(): ByteArray = loaded
