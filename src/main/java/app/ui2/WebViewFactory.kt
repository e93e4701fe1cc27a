/*
 * Builds the WebView for a page when Compose calls it with a Context. It publishes the view
 * through the webView state and sets up a transparent view with JavaScript and file access. It
 * then hands the page's scripts, styles, rules, hosts, callbacks and state holders to
 * PageWebViewClient, and only then loads url.
 */
package app.ui2

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb

class WebViewFactory(
  val webView: MutableState<WebView?>,
  val url: String,
  val pageIndex: Int,
  val scripts: List<String>,
  val styles: List<String>,
  val rules: List<String>,
  val hosts: List<WebRoute>,
  val onPageStarted: () -> Unit,
  val onPageFinished: () -> Unit,
  val openExternal: Boolean,
  val loadingState: MutableState<List<String>>,
  val errorState: MutableState<Boolean>,
  val titleState: MutableState<String>,
) : (Context) -> WebView {

  override fun invoke(context: Context): WebView {
    val wv = WebView(context)
    // Stored first so that holders of webView see the view as soon as it exists.
    webView.value = wv
    wv.setBackgroundColor(androidx.compose.ui.graphics.Color.Transparent.toArgb())
    // Software layer rendering
    wv.setLayerType(1, null)
    // A plain client that the PageWebViewClient below replaces before anything is loaded.
    wv.webViewClient = WebViewClient()
    wv.settings.apply {
      javaScriptEnabled = true
      allowFileAccess = true
      allowContentAccess = true
      cacheMode = WebSettings.LOAD_DEFAULT
      javaScriptCanOpenWindowsAutomatically = true
      setSupportMultipleWindows(true)
    }

    wv.webChromeClient = FileChooserChromeClient()
    // A mutable Boolean holder given to PageWebViewClient, so its value can change after
    // construction.
    val sharedRef = kotlin.jvm.internal.Ref.BooleanRef()
    wv.webViewClient = PageWebViewClient(
      pageIndex, wv, scripts, styles, rules, sharedRef, url, hosts,
      onPageStarted, onPageFinished, openExternal, loadingState, errorState, titleState
    )
    // Loading comes last so that the settings and both clients are in place for the first request.
    wv.loadUrl(url)
    return wv
  }
}
