/*
 * Drives a WebView page: it tracks load failures through the shared loadingFlag and recovers when
 * a failed page finishes, and it decides for each navigation whether the WebView loads it or the
 * app handles it. onPageStarted clears the flag, onReceivedError sets it and onPageFinished reads
 * it, so the flag reflects only errors raised since the latest page start.
 * shouldOverrideUrlLoading tests the URL against an ordered chain: configured link rules, payment
 * result prefixes, contact and map schemes, messaging and social apps, external hosts, then file
 * types. The first match returns true. File matches open nothing here; they publish the URL in
 * AppState.fileUrl and a type tag in fileTypeState.
 */
package app.ui2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import ui.applin.core.getActivity

class PageWebViewClient(
    id: Int,
    val webView: WebView,
    val visitedUrls: List<String>,
    val backStack: List<String>,
    val forwardStack: List<String>,
    val loadingFlag: Ref.BooleanRef,
    val homeUrl: String,
    val linkRules: List<WebRoute>,
    val onPaymentSuccess: () -> Unit,
    val onPaymentFail: () -> Unit,
    val openExternalLinks: Boolean,
    val pendingRules: MutableState<List<String>>,
    val showLinkState: MutableState<Boolean>,
    val fileTypeState: MutableState<String>
) : WebViewClient(){
    /**
     * After each load, if an error was flagged since that page started, the page recovers. It goes
     * back in history when it can, otherwise loads the web:url setting if it is a valid URL,
     * otherwise loads homeUrl, and records the chosen URL as web:currentURL.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        StringResources.hideWebElements(webView, visitedUrls, backStack, forwardStack)
        if (loadingFlag.element) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                if (AppComponents.getSetting("web:url").isValidUrl()) {
                    webView.loadUrl(AppComponents.getSetting("web:url"))
                    AppComponents.putSetting("web:currentURL", AppComponents.getSetting("web:url"))
                } else {
                    webView.loadUrl(homeUrl)
                    AppComponents.putSetting("web:currentURL", homeUrl)
                }
                StringResources.hideWebElements(webView, visitedUrls, backStack, forwardStack)
            }
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        StringResources.hideWebElements(webView, visitedUrls, backStack, forwardStack)
        // Clearing the flag at every page start keeps a failure from an earlier page from
        // triggering recovery for this one.
        loadingFlag.element = false
    }


    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        // Only marks the failure; the recovery itself waits for onPageFinished.
        loadingFlag.element = true
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Link rules are checked first. The first rule whose link is a substring of the URL
        // publishes its routes into pendingRules and raises showLinkState, and the WebView does
        // not navigate.
        for (route in linkRules) {
            if (url.contains(route.link)) {
                pendingRules.value = (route.routes) as List<String>
                showLinkState.value = true
                return true
            }
        }

        // Handle payment callbacks
        if (url.startsWith("https://shop.example/pay?status=success")) {
            onPaymentSuccess()
            return true
        } else if (url.startsWith("https://shop.example/pay?status=fail")) {
            onPaymentFail()
            return true
        }

        // Handle phone calls
        if (url.startsWith("tel:")) {
            url.dialPhone()
            return true
        }

        // Handle SMS
        if (url.startsWith("smsto:") || url.startsWith("sms:")) {
            url.openApplication()
            return true
        }

        // Handle Email
        if (url.startsWith("mailto:")) {
            url.sendEmail()
            return true
        }

        // Handle Geo locations
        if (url.startsWith("geo:")) {
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Launch failures, such as no app able to handle the intent, are swallowed. True is
            // still returned, so the WebView never loads these URLs itself; the same holds for
            // each launcher branch below.
            try {
                getActivity().startActivity(mapIntent)
            } catch (e: Throwable) {

            }
            return true
        }

        // Handle Android Market links
        if (url.startsWith("market://")) {
            val marketIntent = Intent(Intent.ACTION_VIEW, if(url.startsWith("market://")) Uri.parse(url) else Uri.parse(url).getQueryParameter("id")?.let { Uri.parse("market://details?id=$it") } ?: Uri.parse(url))
            try {
                getActivity().startActivity(marketIntent)
            } catch (e: Throwable) {

            }
            return true
        }

        // Handle Telegram links
        if (url.startsWith("tg://") || url.contains("t.me/")) {
            val telegramUri = if(url.startsWith("tg://")) Uri.parse(url) else {
                val telegramPath = url.replace("https://t.me/", "").replace("http://t.me/", "").replace("https://www.t.me/", "").replace("http://www.t.me/", "")
                if(telegramPath.contains("/")) Uri.parse("https://t.me/$telegramPath") else Uri.parse("tg://resolve?domain=$telegramPath")
            }
            val telegramIntent = Intent(Intent.ACTION_VIEW, telegramUri)
            try {
                getActivity().startActivity(telegramIntent)
            } catch (e: Throwable) {

            }
            return true
        }

        // Handle WhatsApp links
        if (url.startsWith("whatsapp://") || url.contains("wa.me/")) {
            val whatsAppUri = if(url.startsWith("whatsapp://")) Uri.parse(url) else {
                val phoneNumber = url.replace("https://wa.me/", "").replace("http://wa.me/", "").replace("https://www.wa.me/", "").replace("http://www.wa.me/", "")
                Uri.parse("whatsapp://send?phone=$phoneNumber")
            }
            val whatsAppIntent = Intent(Intent.ACTION_VIEW, whatsAppUri)
            try {
                getActivity().startActivity(whatsAppIntent)
            } catch (e: Throwable) {

            }
            return true
        }

        // Handle external web URLs (if not internal)
        if (Uri.parse(url).host != Uri.parse(homeUrl).host && openExternalLinks) {
            StringResources.openUrl(url)
            return true
        }

        // Handle Instagram links
        if (url.startsWith("instagram://") || url.contains("instagram.com/")) {
            val instagramUri = if(url.startsWith("instagram://")) Uri.parse(url) else {
                val userPath = url.replace("https://www.instagram.com/", "").replace("https://instagram.com/", "").replace("http://www.instagram.com/", "").replace("http://instagram.com/", "")
                if(userPath.startsWith("p/")) Uri.parse("instagram://media?id=${userPath.substring(2)}") else Uri.parse("instagram://user?username=${userPath.replace("/", "")}")
            }
            val instagramIntent = Intent(Intent.ACTION_VIEW, instagramUri)
            try {
                getActivity().startActivity(instagramIntent)
            } catch (e: Throwable) {}
            return true
        }

        // Handle Twitter links
        if (url.startsWith("twitter://") || url.contains("twitter.com/") || url.contains("x.com/")) {
            val twitterUri = if(url.startsWith("twitter://")) Uri.parse(url) else {
                val path = url.replace("https://twitter.com/", "").replace("http://twitter.com/", "").replace("https://x.com/", "").replace("http://x.com/", "")
                if(path.startsWith("status/")) Uri.parse("twitter://status?status_id=${path.substring(7)}") else Uri.parse("twitter://user?screen_name=${path.replace("/", "")}")
            }
            val twitterIntent = Intent(Intent.ACTION_VIEW, twitterUri)
            try {
                getActivity().startActivity(twitterIntent)
            } catch (e: Throwable) {}
            return true
        }

        // Handle Facebook links
        if (url.startsWith("fb://") || url.contains("facebook.com/")) {
            val facebookUri = Uri.parse(url)
            val facebookIntent = Intent(Intent.ACTION_VIEW, facebookUri)
            try {
                getActivity().startActivity(facebookIntent)
            } catch (e: Throwable) {}
            return true
        }

        // Handle YouTube links
        if (url.startsWith("youtube://") || url.contains("youtube.com/") || url.contains("youtu.be/")) {
            // youtu.be/ID takes the text after the last slash, a watch?v=ID link takes the v query
            // parameter, and any other YouTube URL is passed on unchanged.
            val youtubeUri = if(url.startsWith("youtube://")) Uri.parse(url) else if(url.contains("youtu.be/")) Uri.parse("vnd.youtube:${url.substring(url.lastIndexOf("/") + 1)}") else if(url.contains("watch?v=")) Uri.parse("vnd.youtube:${Uri.parse(url).getQueryParameter("v")}") else Uri.parse(url)
            val youtubeIntent = Intent(Intent.ACTION_VIEW, youtubeUri)
            try {
                getActivity().startActivity(youtubeIntent)
            } catch (e: Throwable) {}
            return true
        }

        // Handle PDF files
        if (url.endsWith(".pdf")) {
            AppState.fileUrl.value = url
            fileTypeState.value = "pdf"
            return true
        }

        // Handle video files
        if (url.isUrlWithExtension("mp4|avi|mkv|mov|webm|flv|wmv|mpeg|3gp")) {
            AppState.fileUrl.value = url
            fileTypeState.value = "video"
            return true
        }
        // Handle image files
        if (url.isUrlWithExtension( "jpg|jpeg|png|gif|bmp|webp") ) {
            AppState.fileUrl.value = url
            fileTypeState.value = "photo"
            return true
        }
        // Handle document and other files
        val downloadPattern =
            Pattern.compile("(?i).*\\.(pdf|doc|docx|xls|xlsx|ppt|pptx|txt|jpg|jpeg|png|gif|mp3|mp4|zip|apk)$")
        val downloadMatcher = downloadPattern.matcher(url)

        // Handle other file downloads
        if (downloadMatcher.matches()) {
            AppState.fileUrl.value = url
            fileTypeState.value = "download"
            return true
        }

        // No handler claimed the URL, so returning false lets the WebView load it in place.
        StringResources.hideWebElements(webView, visitedUrls, backStack, forwardStack)
        return false;
    }
}
