@file:JvmName("HttpClients")

package app.net

import app.tls.OkHostnameVerifier
import app.ui2.serverUrl
import okhttp3.OkHttpClient

/**
 * The app's HTTP client (okhttp3), as its callers make one (`HttpClient()`): a request goes to the
 * address that [serverUrl] gives, so the setting `app.server` points the app's servers at a local
 * one, as for AppUtils.postWithDefaultToken; host names are checked by [OkHostnameVerifier].
 */
fun HttpClient(): OkHttpClient = OkHttpClient.Builder()
    .hostnameVerifier(OkHostnameVerifier)
    .addInterceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(serverUrl(request.url.toString())).build())
    }
    .build()
