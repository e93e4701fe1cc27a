/*
 * Answers a WebView file request by opening a system content picker for any openable file type. It
 * stores the WebView callback in the shared fileChooserCallback, which the code handling the
 * launcher's result uses.
 */
package app.ui2

import android.content.Intent
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.net.Uri
import ui.applin.core.fileChooserCallback
import ui.applin.core.fileChooserLauncher

@Suppress("unused")
class FileChooserChromeClient: WebChromeClient() {
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"

        // Cancel a chooser request that is still pending before taking the new one
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = null

        // Must be stored before launch so the result handler finds it.
        fileChooserCallback = filePathCallback

        fileChooserLauncher.launch(intent)
        // Returning true tells WebView that this client now owns filePathCallback and will answer
        // it later.
        return true
    }
}
